// Stand-in of PolyScope's API (not PolyScope's code): a set of translated texts.
package com.ur.swing.i18n;

public interface LocalizationResource {
}
