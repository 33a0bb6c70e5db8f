/* Stand-in for the MATLAB Runtime's API, for this component; runs on Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public InputStream open(String componentId) throws FileNotFoundException
    {
        InputStream in = fClass.getResourceAsStream(componentId + ".ctf");
        if (in == null) {
            throw new FileNotFoundException(componentId + ".ctf");
        }
        return in;
    }
}
