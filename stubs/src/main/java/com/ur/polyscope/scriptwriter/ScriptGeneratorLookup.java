// Stand-in of PolyScope's API (not PolyScope's code): handed to preamble scripts; the bundle uses none of it.
package com.ur.polyscope.scriptwriter;

public interface ScriptGeneratorLookup {
}
