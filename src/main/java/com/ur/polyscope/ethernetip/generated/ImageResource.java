/*
 * Serves the plugin's icons from the classpath, falling back to the file system, and caches each
 * one by file name. Every public accessor goes through tryGetImage, which picks a directory prefix
 * from isG5 and hands it to ImageLoader. The loader builds an ImageIconWrapper whose description
 * is the full path, and asResource turns that description back into a URL. The static block runs
 * once when the class loads and fills the cache with all six icons up front.
 */
package com.ur.polyscope.ethernetip.generated;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
  * This class gives access to all the defined image resources.
  */
public final class ImageResource {

    /**
     * The static block below runs after this initializer, so this flag is already true there. It
     * decides which directory prefix tryGetImage uses.
     */
    private static boolean isG5 = true;

    static {
        if (isG5) {
            tryGetImage("red_led_24.png");
            tryGetImage("gray_led_24.png");
            tryGetImage("info_icon.png");
            tryGetImage("warning-bigger.png");
            tryGetImage("green_led_24.png");
            tryGetImage("yellow_led_24.png");
        }
    }

    /**
     * DO NOT CALL
     */
    private ImageResource() {
    }

    private static Icon tryGetImage(String fileName) {
        if (isG5) {
            return ImageLoader.getIconImage("/icons/", fileName);
        }
        else {
            return ImageLoader.getIconImage("<g3ImagesDir>", fileName);
        }
    }

    @Key("red_led_24.png")
    public static Icon redLed24() {
        return tryGetImage("red_led_24.png");
    }

    @Key("gray_led_24.png")
    public static Icon grayLed24() {
        return tryGetImage("gray_led_24.png");
    }

    @Key("info_icon.png")
    public static Icon infoIcon() {
        return tryGetImage("info_icon.png");
    }

    @Key("warning-bigger.png")
    public static Icon warningBigger() {
        return tryGetImage("warning-bigger.png");
    }

    @Key("green_led_24.png")
    public static Icon greenLed24() {
        return tryGetImage("green_led_24.png");
    }

    @Key("yellow_led_24.png")
    public static Icon yellowLed24() {
        return tryGetImage("yellow_led_24.png");
    }

    /**
     * Looks up the resource URL of an icon obtained from this class.
     *
     * @param iconFromImageResource the image resource icon to look up the name of the resource for.
     * @return the resource icon name as a URL.
     */
    public static URL asResource(Icon iconFromImageResource) {
        // Only works for icons from this class: any other Icon type fails the cast. The path held
        // in the description is resolved against the classpath.
        return ImageResource.class.getResource(((ImageIcon)iconFromImageResource).getDescription());
    }

    private static final class ImageLoader {

        /**
         * Keyed by file name without the path, so a second request for the same name under another
         * prefix returns the first cached icon.
         */
        private static final HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

        static Icon getIconImage(String path, String name) {
            if(!cachedIconResources.containsKey(name)){
                String p = path+name;
                // A failed load still caches a wrapper with no image, so the file is not read
                // again on later calls.
                cachedIconResources.put(name, new ImageIconWrapper(p, tryToLoadImage(p)));
            }
            return cachedIconResources.get(name);
        }

        private static BufferedImage tryToLoadImage(String pathToImage) {
            try {
                // When the resource is absent, getResource returns null and ImageIO.read throws
                // IllegalArgumentException, which sends control on to the file attempt.
                return ImageIO.read(ImageLoader.class.getResource(pathToImage));
            } catch (IOException | IllegalArgumentException e1) {
                Log.warning("Failed to load image as bundle resource",e1);
            }
            try {
                return ImageIO.read(new File(pathToImage));
            } catch (IOException e) {
                Log.warning("Failed to load image as file '"+pathToImage+"'.",e);
            }
            return null;
        }

        private static class ImageIconWrapper extends ImageIcon
        {

            private final String name;
            private final String fullName;

            ImageIconWrapper(String fullPathToResource, BufferedImage image) 
            {
                super();
                if (image != null) {
                    setImage(image);
                }
                // For "/icons/info_icon.png" this keeps "info_icon.png". With no slash,
                // lastIndexOf gives -1, so the whole string is kept.
                name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1 );
                fullName = fullPathToResource;
            }

            @Override
            public String getDescription() 
            {
                return fullName;
            }

            @Override
            public String toString() {
                return "ImageIcon '" + name + "'";
            }
        }
    }
}
