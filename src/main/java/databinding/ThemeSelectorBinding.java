/*
 * The theme selector's views, held in final fields that are set once; ThemeCheckedChangeListener
 * compares the ids of the day and night buttons in this group to choose the saved mode.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Views of fragment_theme_selector: the three choices and the group that holds them.
 */
public final class ThemeSelectorBinding {
    public final LinearLayout root;
    public final MaterialRadioButton dayRadioButton;
    public final MaterialRadioButton nightRadioButton;
    public final MaterialRadioButton systemRadioButton;
    public final RadioGroup themeRadioGroup;

    /**
     * Three MaterialRadioButton arguments of one type come in a row, so passing day, night and
     * system out of order still compiles.
     */
    public ThemeSelectorBinding(LinearLayout root, MaterialRadioButton dayRadioButton, MaterialRadioButton nightRadioButton,
            MaterialRadioButton systemRadioButton, RadioGroup themeRadioGroup) {
        this.root = root;
        this.dayRadioButton = dayRadioButton;
        this.nightRadioButton = nightRadioButton;
        this.systemRadioButton = systemRadioButton;
        this.themeRadioGroup = themeRadioGroup;
    }
}
