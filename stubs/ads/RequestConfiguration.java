// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: a is the child-directed tag,
// b the under-age-of-consent tag, -1 when unset.
package ads;

public final class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
