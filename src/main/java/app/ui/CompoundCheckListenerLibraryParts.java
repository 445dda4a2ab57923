// Out of the build (named in README): the library-internal branch of CompoundCheckListener.java (Material's
// chip check listener) that nothing in the program calls and that references library classes no registry serves; split
// out of that class verbatim.
import app.misc.MultiHandler;

import com.google.android.material.chip.Chip;
            default:
                /**
                 * The default branch treats target as a Chip; any other target makes this cast
                 * throw ClassCastException.
                 */
                Chip chip = (Chip) this.target;
                com.google.android.material.internal.g_2 internalListener = chip.k;
                // The group is updated only when chip.k is set, and it must be a MultiHandler.
                if (internalListener != null) {
                    // The handler's own target is cast to a_2 as well, so a MultiHandler that
                    // wraps anything else throws here.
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
                    // The listener receives the same button and checked state that this callback
                    // received, unchanged.
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                /**
                 * Both paths leave the switch. With no listener set, the group update is the only
                 * effect.
                 */
                break;
