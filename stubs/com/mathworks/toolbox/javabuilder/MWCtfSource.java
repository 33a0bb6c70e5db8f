/* Stand-in for the MATLAB Runtime's API, for this component; runs on Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class MWCtfSource
{
    /** Opens the archive <code>&lt;componentId&gt;.ctf</code>. */
    public abstract InputStream open(String componentId) throws IOException;
}
