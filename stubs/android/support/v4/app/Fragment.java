// Stand-in for the old support library's android.support.v4.app.Fragment, which Glide 3.8.0 names in
// its Glide.with(...) overloads; the app itself uses androidx fragments, so nothing extends this.
package android.support.v4.app;

public class Fragment {
}
