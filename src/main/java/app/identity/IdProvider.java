package app.identity;

import s4.g_2;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface IdProvider {
    g_2<String> getId();
}
