// Stand-in for androidx.viewbinding (Android Gradle Plugin's view-binding runtime, not served by Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A class generated for a layout: it holds the layout's views with ids. */
public interface ViewBinding {
    View getRoot();
}
