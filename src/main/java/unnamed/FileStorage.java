package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
 * Class for work with JSR-75 file support.
 */
public final class FileStorage
{
	private static String currentPath = "";

	/** Returns true, when JSR-75 is supported on device. */
	public static boolean isFileApiSupported()
	{
		if(System.getProperty(
			"microedition.io.file.FileConnection.version") != null)
			return true;
		else
			return false;
	}

	public static String getCurrentPath()
	{
		return currentPath;
	}

	/** Enters specified sub directory, or upper directory
	 * if file is "..".
	 * @param args can be "..", a directory or null
	 */
	public static void changeDirectory(String args)
	{
		if(args == null)
		{
			currentPath = "";
		}
		else if(args.equals(".."))
		{
			// find last slash before last symbol
			int lastSlash = currentPath.lastIndexOf('/',
					currentPath.length()-2);
			if(lastSlash == -1)
			{ // no parent directory: back to roots
				currentPath = "";
			}
			else
			{ // cut the last directory off
				currentPath = currentPath.substring
					(0, lastSlash+1);
			}
		}
		else
		{ // new dir
			// The entry is appended unchanged, so a directory name must already end with '/'.
			currentPath += args;
		}
	}

	/** Gets a list of items contained in current directory. */
	public static Vector listDirectory() throws IOException
	{
		FileConnection dir = null;
		Enumeration e;
		if(currentPath.length() == 0)
		{ // list roots: C:/, D:/, etc.
			e = FileSystemRegistry.listRoots();
		}
		else
		{ // list files in directory dir
			dir = (FileConnection)Connector.open
				("file:///"+currentPath, Connector.READ);
			try {
				e = dir.list();
			} catch(IOException ex) {
				dir.close();
				throw ex;
			}
		}
		// The listing enumeration is taken before the connection is closed.
		if(dir != null) dir.close();
		Vector result = new Vector();
		// ".." always comes first below the roots, so the user can always step back up.
		if(currentPath.length() > 0)
			result.addElement("..");
		while(e.hasMoreElements())
		{
			result.addElement(e.nextElement());
		}
		return result;
	}

	/** Opens a file for input. */
	public static DataInputStream openInput(String filename) throws IOException
	{
		FileConnection file = null;
		file = (FileConnection)Connector.open
			("file:///"+currentPath+filename,
				Connector.READ);

		// The stream is opened before close(). Under the Generic Connection Framework, open
		// streams keep the connection alive until they are closed.
		DataInputStream in;
		try {
			in = file.openDataInputStream();
		} finally {
			file.close();
		}
		return in;
	}

	/** Opens a file for output. */
	public static DataOutputStream openOutput(String filename) throws IOException
	{
		// READ_WRITE is needed for exists(), delete() and create().
		FileConnection file =
			(FileConnection)Connector.open
			("file:///"+currentPath+filename,
				Connector.READ_WRITE);
		// Deleting and recreating means the output starts from an empty file.
		DataOutputStream out;
		try {
			if(file.exists()) file.delete();

			file.create();
			out = file.openDataOutputStream();
		} finally {
			file.close();
		}
		return out;
	}

	/**
	 * Any IOException is reported as "does not exist".
	 */
	public static boolean exists(String filename)
	{
		try
		{
			FileConnection file = (FileConnection)
				Connector.open
				("file:///"+currentPath+filename, Connector.READ);
			boolean result = file.exists();

			file.close();
			return result;
		}
		catch(IOException e)
		{
			return false;
		}
	}

	/**
	 * On IOException this returns 0, the same as an empty file.
	 */
	public static long fileSize(String filename)
	{
		FileConnection file = null;
		try
		{
			file = (FileConnection)
				Connector.open
				("file:///"+currentPath+filename, Connector.READ);
			long result = file.fileSize();

			file.close();
			return result;
		}
		catch(IOException e)
		{
			try { if(file != null) file.close(); } catch(IOException e2) {}
			return 0L;
		}
	}
}
