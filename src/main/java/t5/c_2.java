package t5;

import java.io.File;

/**
 * Six file getters; d_2's fallback implementation returns null from each of them.
 */
public interface c_2 {
    File a();

    File b();

    File c();

    File d();

    File e();

    File f();
}
