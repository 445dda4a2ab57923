package app.ui;

import android.widget.CompoundButton;

import app.misc.MultiHandler;

import com.google.android.material.chip.Chip;

/**
 * Mode 0 treats target as a SettingsFragment. Every other mode treats it as a Chip, and any other
 * type throws ClassCastException.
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
            default:
                Chip chip = (Chip) this.target;
                com.google.android.material.internal.g_2 internalListener = chip.k;
                // The group is updated only when chip.k is set, and it must be a MultiHandler.
                if (internalListener != null) {
                    com.google.android.material.internal.a_2 group =
                            (com.google.android.material.internal.a_2) ((MultiHandler) internalListener).target;
                    // Checking calls a and unchecking calls g. d runs only when that call returns
                    // true.
                    if (isChecked ? group.a(chip) : group.g(chip, group.b)) {
                        group.d();
                    }
                }
                // The chip's own listener runs after the group has been updated.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.j_2;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
        }
    }
}
