package com.zalderen.ui.user;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;

/** Opens my profile the way a person does: the avatar at the top of the drawer. */
public final class Profile {
    private Profile() {
    }

    public static void open(MainActivity main) {
        Harness.waitUntil(() -> main.findViewById(R.id.navigation_drawer_gravatar).hasOnClickListeners());
        main.findViewById(R.id.navigation_drawer_gravatar).performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Sign out"));
    }
}
