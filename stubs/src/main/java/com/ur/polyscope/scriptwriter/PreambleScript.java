// Stand-in of PolyScope's API (not PolyScope's code): a component that writes lines into a program's preamble.
package com.ur.polyscope.scriptwriter;

public interface PreambleScript {

    boolean canGenerateScriptCode();

    void generatePreambleScript(ScriptWriter writer, ScriptGeneratorLookup scriptGeneratorLookup);
}
