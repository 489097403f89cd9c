package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.AskQuestionFragment;

/**
 * The form that asks a question in a category.
 */
public class AskActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AskQuestionFragment.newInstance(getIntent().getStringExtra("category_id"));
    }
}
