package zenvavio.com.belajarbahasa.views;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition of the reading pagers. SLIDE_OVER: the page leaving to the left stays in place
 * and fades while the next page slides over it.
 */
public class ReaderViewPagerTransformer implements ViewPager.PageTransformer {

    public enum TransformType {
        SLIDE_OVER
    }

    private final TransformType transformType;

    public ReaderViewPagerTransformer(TransformType transformType) {
        this.transformType = transformType;
    }

    @Override
    public void transformPage(View page, float position) {
        if (transformType == TransformType.SLIDE_OVER && position < 0 && position > -1) {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1 + position);
        } else {
            page.setTranslationX(0);
            page.setAlpha(1);
        }
    }
}
