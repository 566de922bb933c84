/* Stand-in for the synthetic marker class R8 adds to a private constructor's signature. */
package ads.data;

final class OptionsMarker {
}
