/* Stand-in for the MATLAB Runtime's API, for this component; runs on Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String componentId) throws IOException
    {
        return new FileInputStream(new File(fPath, componentId + ".ctf"));
    }
}
