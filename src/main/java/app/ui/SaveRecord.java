/*
 * Packs a slot, a name and a count into a byte array and reads them back. toBytes writes an int, a
 * modified-UTF string and an int through DataOutputStream; load wraps the array and has readFields
 * read them in the same order.
 */
package app.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SaveRecord
{
    public int slot = -1;
    public String name = "None";

    public int count = 0;

    public void load( byte[] data )
        throws Exception
    {
        ByteArrayInputStream bais = new ByteArrayInputStream( data );
        DataInputStream dais = new DataInputStream( bais );

        readFields( dais );

        dais.close();
    }

    public byte[] toBytes()
        throws Exception
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream daos = new DataOutputStream( baos );

        daos.writeInt( slot );
        daos.writeUTF( name );
        daos.writeInt( count );

        daos.close();

        return baos.toByteArray();
    }

    /**
     * Reads must stay in toBytes's order; a too-short array makes a read throw EOFException.
     */
    public void readFields( DataInputStream dais )
        throws Exception
    {
        slot = dais.readInt();
        name = dais.readUTF();
        count = dais.readInt();
    }
}
