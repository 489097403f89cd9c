package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.QuestionAnswerFragmentNew;

/**
 * The questions of the category a category list tap picked.
 */
public class QuestionActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return QuestionAnswerFragmentNew.newInstance(getIntent().getStringExtra("category_id"), getIntent().getStringExtra("category"));
    }
}
