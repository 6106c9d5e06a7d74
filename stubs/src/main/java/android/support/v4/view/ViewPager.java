// Stand-in of the old support library's ViewPager, only for the PageTransformer interface that the served
// android-viewpager-transformers classes implement (the support library's resources clash with AndroidX's).
package android.support.v4.view;

import android.view.View;

public class ViewPager {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
