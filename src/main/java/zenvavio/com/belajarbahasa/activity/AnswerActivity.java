/*
 * Opens the answer screen for one question: the Question passed in the intent under Const.QUESTION
 * goes to AnswerFragmentNew, which SingleFragmentActivity hosts.
 */
package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.AnswerFragmentNew;
import zenvavio.com.belajarbahasa.model.Question;
import zenvavio.com.belajarbahasa.utils.Const;

/**
 * A question with its answers.
 */
public class AnswerActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AnswerFragmentNew.newInstance((Question) getIntent().getSerializableExtra(Const.QUESTION));
    }
}
