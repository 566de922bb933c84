/*
 * Makes Kotlin's platform default Random a new PlatformThreadLocalRandom on each call.
 */
package fd;

import kotlin.random.Random;

public class a_2 extends kotlin.internal.jdk7.JDK7PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        return new kotlin.random.jdk8.PlatformThreadLocalRandom();
    }
}
