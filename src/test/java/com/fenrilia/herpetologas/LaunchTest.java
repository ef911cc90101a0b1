package com.fenrilia.herpetologas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.widget.TextView;

import com.fenrilia.herpetologas.database.ItemRepository;
import com.fenrilia.herpetologas.database.models.Species;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchSeedsEverySpeciesAndStartsCoreAfter1500Ms() {
        // The repository is read below without idling the looper, so seeding must be done by the
        // end of setup.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(launcher.getString(R.string.copyright),
                ((TextView) launcher.findViewById(R.id.copyright)).getText().toString());

        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] titles = resources.getStringArray(R.array.titles);
        String[] facts = resources.getStringArray(R.array.facts);
        // A second repository on the same context reads what the launch wrote; it is opened before
        // the items are loaded.
        ItemRepository repository = new ItemRepository(launcher);
        repository.openReadable();
        List<Species> items = repository.loadItems();
        assertEquals(titles.length, items.size());
        for (int i = 0; i < titles.length; i++) {
            // Ids start at 1: index 0 has id 1.
            assertEquals(i + 1, items.get(i).id);
            assertEquals(titles[i], items.get(i).title);
            assertEquals(facts[i], items.get(i).facts);
        }

        Run.idle(1400);
        // getNextStartedActivity returns and removes the oldest started intent, so null here means
        // nothing started in the first 1400 ms.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Run.idle(100);
        assertEquals(Core.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
