/*
 * Shows a radio group of text sizes and checks the one stored in the default shared preferences.
 * Each time the user picks another button, its size is saved under WebHelper.FONT_SIZE.
 */
package zenvavio.com.belajarbahasa.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import zenvavio.com.belajarbahasa.R;
import zenvavio.com.belajarbahasa.utils.WebHelper;

/**
 * Lets the user choose the text size of tweets and web content. Each choice's tag holds its size
 * in sp, which WebHelper reads back.
 */
public class SettingsFragment extends Fragment {

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        RadioGroup fontSizeRadioGroup = (RadioGroup) view.findViewById(R.id.radiogroup_font_size);
        // Finds the button whose tag equals the stored size as text: a stored 16 finds tag "16".
        // If no button carries that tag, none is checked.
        RadioButton current = (RadioButton) fontSizeRadioGroup.findViewWithTag(String.valueOf(WebHelper.getTextViewFontSize(getActivity())));
        if (current != null) {
            current.setChecked(true);
        }
        fontSizeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked button's tag back as an int, so every tag must be a numeric
                // string or parseInt throws.
                int size = Integer.parseInt((String) group.findViewById(checkedId).getTag());
                // apply() writes in the background. WebHelper.getTextViewFontSize reads this same
                // key, so the next reader sees the new size.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putInt(WebHelper.FONT_SIZE, size)
                        .apply();
            }
        });
        return view;
    }
}
