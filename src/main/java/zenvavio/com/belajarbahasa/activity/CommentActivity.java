package zenvavio.com.belajarbahasa.activity;

import android.support.v4.app.Fragment;

import zenvavio.com.belajarbahasa.fragment.CommentFragmentNew;
import zenvavio.com.belajarbahasa.model.Answer;
import zenvavio.com.belajarbahasa.utils.Const;

/**
 * The comments of a question or an answer; TYPE tells which.
 */
public class CommentActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CommentFragmentNew.newInstance((Answer) getIntent().getSerializableExtra(Const.ANSWER), getIntent().getStringExtra(Const.TYPE));
    }
}
