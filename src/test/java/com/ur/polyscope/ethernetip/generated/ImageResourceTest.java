/*
 * Reaches ImageResource's private static tryGetImage by reflection and checks that a missing image
 * file gives an icon of width -1 instead of an exception, while redLed24 gives an icon 24 pixels
 * wide.
 */
package com.ur.polyscope.ethernetip.generated;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import javax.swing.Icon;

import org.junit.Test;

public class ImageResourceTest {

    @Test
    public void aMissingIconGivesAnEmptyIconInsteadOfFailing() throws Exception {
        Method tryGetImage = ImageResource.class.getDeclaredMethod("tryGetImage", String.class);
        tryGetImage.setAccessible(true);
        Icon icon = (Icon) tryGetImage.invoke(null, "missing.png");
        assertEquals(-1, icon.getIconWidth());
        assertEquals(24, ImageResource.redLed24().getIconWidth());
    }
}
