// Stand-in for chauthai's ViewBinderHelper (not served here): keeps each row's open state by id, so
// a recycled SwipeRevealLayout shows the state of the item bound to it.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * States live only in memory here. The library's helper can also save them to a Bundle and open or
 * lock rows by id.
 */
public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** When set, opening one row closes any other open row. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        // A recycled layout stops showing the id it was bound to before.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setStateListener((view, open) -> {
            if (!open) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                for (String other : new HashSet<>(openIds)) {
                    closeLayout(other);
                }
            }
            openIds.add(id);
        });
        layout.setOpen(openIds.contains(id), false);
    }

    /** Closes the row of this id, with animation when it is on screen. */
    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.setOpen(false, true);
        }
    }
}
