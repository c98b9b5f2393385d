package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;
import unnamed.StatusIcon;

final class AltwiToggleListener implements SelectListener {

    AltwiToggleListener(SettingsScreen menu) {
    }

    /**
     * The source must be a StatusIcon. Its flipped state becomes the altwi setting, which is
     * persisted right away.
     */
    public final void onSelect(Component source) {
        Settings.setAltwi(((StatusIcon)source).isFlipped());
    }

}
