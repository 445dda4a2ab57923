package app.ui;

import android.widget.CompoundButton;

/**
 * Mode 0 treats target as a SettingsFragment, and any other type throws ClassCastException. Other
 * modes do nothing.
 */
public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public final Object target;

    public CompoundCheckListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                settingsFragment.updateSetting(isChecked, "autoplay");
                break;
        }
    }
}
