// Stand-in of PolyScope's API (not PolyScope's code): collects the lines of a program's script.
package com.ur.polyscope.scriptwriter;

import java.util.ArrayList;
import java.util.List;

public class ScriptWriter {

    private final List<String> lines = new ArrayList<>();

    public void appendLine(String line) {
        lines.add(line);
    }

    public List<String> getLines() {
        return lines;
    }
}
