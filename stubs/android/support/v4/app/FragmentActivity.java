// Stand-in for the old support library's android.support.v4.app.FragmentActivity, which Glide 3.8.0
// names in its Glide.with(...) overloads and instanceof checks; the app's activities are androidx
// ones, so nothing extends this and Glide takes its plain Activity path.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
