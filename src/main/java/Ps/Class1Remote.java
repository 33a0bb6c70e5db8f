/*
 * Declares a poolable remote view of the Ps call and its disposal.
 */
package Ps;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface Class1Remote extends Poolable {

  public Object[] Ps( int nargout, Object ... rhs ) throws RemoteException;
  public void dispose() throws RemoteException;
}
