/* Stand-in for the MATLAB Runtime's API, for this component; runs on Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** A folder that archives are unpacked into, each in a folder of its component's own. */
public class MWCtfExtractLocation
{
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir"));

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public File getDirectory(String componentId)
    {
        return new File(fPath, componentId);
    }
}
