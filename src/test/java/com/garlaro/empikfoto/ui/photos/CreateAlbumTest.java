/*
 * Checks the album-creation screen under the shared app test harness and the parsing of its server
 * reply. The first test presses save twice, first with an empty name field and then with
 * "Holidays" typed in, and expects the screen not to finish and save to stay enabled both times.
 * The second test reads a sample reply through the app's own JSON mapper.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.data.repository.empik.EmpikCreateAlbumResponse;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import org.junit.Test;

import java.util.Collections;

public class CreateAlbumTest extends AppTest {

    @Test
    public void anEmptyNameOrAMissingSessionKeepsTheFormOpenForAnotherTry() {
        returningUser();
        Activity create = launch(EmpikCreateAlbumActivity.class);
        create.findViewById(R.id.toolbar_save).performClick();
        settle();
        assertFalse(create.isFinishing());
        assertTrue(create.findViewById(R.id.toolbar_save).isEnabled());

        ((CustomTextInputLayout) create.findViewById(R.id.new_album_name)).setText("Holidays");
        create.findViewById(R.id.toolbar_save).performClick();
        settle();
        assertFalse(create.isFinishing());
        // An enabled save button after the refused attempt is what lets the user try again.
        assertTrue(create.findViewById(R.id.toolbar_save).isEnabled());
    }

    /** The server's validation names only the fields it refused. */
    @Test
    public void aReplyWithTitleMessagesOnlyKeepsThem() throws Exception {
        // The reply omits album_id, so the builder leaves albumId() null while title() holds the
        // one message.
        EmpikCreateAlbumResponse reply = APIModule.provideJSONObjectMapper().readValue(
                "{\"id\":\"5\",\"storage\":\"s\",\"validation\":{\"title\":[\"Too long\"]}}", EmpikCreateAlbumResponse.class);
        assertEquals(Collections.singletonList("Too long"), reply.validation().title());
    }
}
