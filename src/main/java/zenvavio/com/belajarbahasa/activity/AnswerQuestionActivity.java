package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.AnswerQuestionFragment;
import zenvavio.com.belajarbahasa.model.AnswerComment;
import zenvavio.com.belajarbahasa.utils.Const;

/**
 * The form that answers a question or comments on a question or an answer; TYPE tells which.
 */
public class AnswerQuestionActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AnswerQuestionFragment.newInstance((AnswerComment) getIntent().getSerializableExtra(Const.ANSWER_QUESTION), getIntent().getStringExtra(Const.TYPE));
    }

    @Override
    protected boolean closesWhenPopped() {
        return true;
    }
}
