/* Replacement for Firebase's platforminfo.LibraryVersion (package-private in the served firebase-common): a library's name and version. */
package registry;

public final class LibraryInfo {
    private final String libraryName;
    private final String version;

    private LibraryInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    static LibraryInfo create(String libraryName, String version) {
        return new LibraryInfo(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
