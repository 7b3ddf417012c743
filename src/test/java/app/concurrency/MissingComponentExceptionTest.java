/*
 * Checks that the message is "Missing " followed by the component's string form, and that a null
 * component gives "Missing null" without throwing.
 */
package app.concurrency;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.Component;

import org.junit.Test;

public class MissingComponentExceptionTest {

    @Test
    public void messageNamesTheMissingComponent() {
        Component<String> component = Component.of("value", String.class);
        assertEquals("Missing " + component, new MissingComponentException(component).getMessage());
        assertEquals("Missing null", new MissingComponentException(null).getMessage());
    }
}
