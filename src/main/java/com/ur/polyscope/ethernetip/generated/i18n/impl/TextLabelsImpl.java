/*
 * Looks up localized UI text in the "i18n/labels" bundles, one for a chosen locale and one for the
 * root locale. Each getter reads one fixed key from the locale bundle. On any exception, such as a
 * missing key, it returns the key wrapped in exclamation marks, so a gap shows up in the UI
 * instead of failing. watchdogAction also fills a placeholder with the label stored under the enum
 * constant's name. getDefaultLocale wraps the root bundle in a new instance whose two fields point
 * at the same bundle.
 */
package com.ur.polyscope.ethernetip.generated.i18n.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

/**
 *
 * Label used to show UI text of the EthernetIP adapter.
 *
 */
public class TextLabelsImpl implements TextLabels {

    private final String fileName = "i18n/labels";

    private ResourceBundle resource;
    private ResourceBundle defaultResource;

    /**
     * Used when the locale comes from an injected provider. The Locale is read once here and
     * passed on, so later provider changes do not reach this instance.
     */
    @Inject
    public TextLabelsImpl(LocaleProvider localeProvider) {
        this(localeProvider.getLocale());
    }

    public TextLabelsImpl(Locale locale) {
        // getBundle throws MissingResourceException when no bundle with this base name is found,
        // so construction fails rather than yielding an empty label set.
        defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
        // The locale bundle falls back through its parent chain, so getString also finds keys that
        // only the base file defines.
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }

    /**
     * Backs getDefaultLocale. With both fields set to the root bundle, the resulting labels ignore
     * the caller's locale.
     */
    private TextLabelsImpl(ResourceBundle defaultBundle) {
        this.defaultResource = defaultBundle;
        this.resource = defaultBundle;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String installationScreenDescriptionYellowIndicator() {
        try {
            return this.resource.getString("installationScreenDescriptionYellowIndicator");
        } catch (Exception e) {
            // Returns "!installationScreenDescriptionYellowIndicator!" when the key is missing.
            // Every fixed getter below follows the same pattern with its own key.
            return "!installationScreenDescriptionYellowIndicator!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String installationScreenDescriptionGreenIndicator() {
        try {
            return this.resource.getString("installationScreenDescriptionGreenIndicator");
        } catch (Exception e) {
            return "!installationScreenDescriptionGreenIndicator!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String installationScreenDescriptionTitle() {
        try {
            return this.resource.getString("installationScreenDescriptionTitle");
        } catch (Exception e) {
            return "!installationScreenDescriptionTitle!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String STOP() {
        try {
            return this.resource.getString("STOP");
        } catch (Exception e) {
            return "!STOP!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String warningHeader() {
        try {
            return this.resource.getString("warningHeader");
        } catch (Exception e) {
            return "!warningHeader!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String ethernetIPAdapter() {
        try {
            return this.resource.getString("ethernetIPAdapter");
        } catch (Exception e) {
            return "!ethernetIPAdapter!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String warningPlugInOfPLCFailed() {
        try {
            return this.resource.getString("warningPlugInOfPLCFailed");
        } catch (Exception e) {
            return "!warningPlugInOfPLCFailed!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String IGNORE() {
        try {
            return this.resource.getString("IGNORE");
        } catch (Exception e) {
            return "!IGNORE!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String ethernetIP() {
        try {
            return this.resource.getString("ethernetIP");
        } catch (Exception e) {
            return "!ethernetIP!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String PAUSE() {
        try {
            return this.resource.getString("PAUSE");
        } catch (Exception e) {
            return "!PAUSE!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String connectionStatusDisabled() {
        try {
            return this.resource.getString("connectionStatusDisabled");
        } catch (Exception e) {
            return "!connectionStatusDisabled!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String errorNoControllerConnection() {
        try {
            return this.resource.getString("errorNoControllerConnection");
        } catch (Exception e) {
            return "!errorNoControllerConnection!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String connectionStatusDaemonRunning() {
        try {
            return this.resource.getString("connectionStatusDaemonRunning");
        } catch (Exception e) {
            return "!connectionStatusDaemonRunning!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String watchdogActionLabel() {
        try {
            return this.resource.getString("watchdogActionLabel");
        } catch (Exception e) {
            return "!watchdogActionLabel!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String connectionStatusDaemonNotRunning() {
        try {
            return this.resource.getString("connectionStatusDaemonNotRunning");
        } catch (Exception e) {
            return "!connectionStatusDaemonNotRunning!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String enable() {
        try {
            return this.resource.getString("enable");
        } catch (Exception e) {
            return "!enable!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String disable() {
        try {
            return this.resource.getString("disable");
        } catch (Exception e) {
            return "!disable!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String warningEnableServiceMessageLabel() {
        try {
            return this.resource.getString("warningEnableServiceMessageLabel");
        } catch (Exception e) {
            return "!warningEnableServiceMessageLabel!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String installationScreenDescriptionGrayIndicator() {
        try {
            return this.resource.getString("installationScreenDescriptionGrayIndicator");
        } catch (Exception e) {
            return "!installationScreenDescriptionGrayIndicator!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String watchdogAction(Enum<WatchdogAction> watchdogAction) {
        try {
            // The template lookup comes first. If either it or the constant's label is missing, or
            // watchdogAction is null, the catch returns "!watchdogAction!".
            String result = this.resource.getString("watchdogAction");
            // replaceAll treats the placeholder as a regex, hence the escaped braces and colon,
            // and it replaces every occurrence. For example, PAUSE substitutes the label stored
            // under the key "PAUSE". A dollar sign or backslash in that label is read by
            // replaceAll as a group reference or escape.
            result = result.replaceAll("\\{watchdogAction\\:Enum<com.ur.polyscope.ethernetip.WatchdogAction>\\}", this.resource.getString(watchdogAction.name()));
            return result;
        } catch (Exception e) {
            return "!watchdogAction!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String connectionStatusConnected() {
        try {
            return this.resource.getString("connectionStatusConnected");
        } catch (Exception e) {
            return "!connectionStatusConnected!";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public String get(String key) {
        try {
            return this.resource.getString(key);
        } catch (Exception e) {
            // Builds the same !key! marker as the fixed getters. A null key makes getString throw,
            // giving "!null!".
            StringBuilder sb = new StringBuilder();
            sb.append("!").append(key).append("!");
            return sb.toString();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(String key) {
        // containsKey also checks parent bundles, so this is true for keys defined only in the
        // base file. Unlike get, nothing here catches the exception a null key causes.
        return this.resource.containsKey(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterable<String> getKeys() {
        // ResourceBundle.getKeys includes keys from parent bundles. The enumeration is exposed as
        // an Iterable for for-each use.
        return new IterableEnumerationWrapper<String>(this.resource.getKeys());
    }

    /**
     * Returns labels backed by the root locale bundle.
     */
    public TextLabels getDefaultLocale() {
        // Creates a new instance on each call. It shares the root bundle already loaded by this
        // instance's constructor rather than loading it again.
        return new TextLabelsImpl(defaultResource);
    }
}
