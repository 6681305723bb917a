/*
 * Keeps up to five high scores as SaveRecords in scores, ordered by count from high to low, and
 * mirrors them to record IDs 1–5 of the HighScores store; a separate Played store holds one text
 * flag. init must run first: it creates both stores with defaults when they are empty and loads
 * the scores, while load, save, markPlayed and hasPlayed open the stores without creating them.
 */
package app.ui;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

public class ScoreTable {
	
	private int capacity = 5;
	public Vector scores;
	
	public ScoreTable() 
	{
		scores = new Vector();
	}
	
	/**
	 * Reads records 1–5 and sorts each one in with insertScore, so any order in the store is
	 * accepted.
	 */
	public void load() throws Exception 
	{
		RecordStore rs = RecordStore.openRecordStore("HighScores", false);
	    
        byte[] data = null;
        
        for(int s = 1; s < capacity+1; s++)
        {
        	data = rs.getRecord(s);
        	SaveRecord tempRecord = new SaveRecord();
        	
        	tempRecord.load(data);
        	
        	insertScore(tempRecord);
        }
	    rs.closeRecordStore();
	}
	
	/**
	 * Replaces the list with five default records in memory; save must follow to persist them.
	 */
	public void clearScores() throws Exception
	{
		scores.removeAllElements();
		
		for(int s = 0; s < capacity; s++)
			scores.addElement(new SaveRecord());
	}
	
	public void save() throws Exception 
	{
		RecordStore rs = RecordStore.openRecordStore("HighScores", false);
		
        byte[] data = null;

        // Writes entry s to record ID s+1, stamping that ID into the record; needs five entries in
        // scores.
        for(int s = 0; s < capacity; s++)
        {
        	SaveRecord tempRecord = (SaveRecord)scores.elementAt(s);
        	
        	tempRecord.slot = s+1;
        	data = tempRecord.toBytes();
        	rs.setRecord(s+1, data, 0, data.length);
        }

	    rs.closeRecordStore();
	}
	
	/**
	 * Inserts before the first entry whose count is not above sr.count, so ties place the new
	 * record first, then trims the list to capacity. Example: [90,70,50,30,10] plus 60 gives
	 * [90,70,60,50,30].
	 */
	public void insertScore(SaveRecord sr) 
	{
		boolean inserted = false;
		SaveRecord tempRecord = null;
		int ss = scores.size();
		if(ss > 0) {
			for(int s = 0; s < ss; s++)
			{
				tempRecord = (SaveRecord)scores.elementAt(s);

				if(sr.count >= tempRecord.count)
				{
					inserted = true;
					scores.insertElementAt(sr, s);
					break;
				}
			}
			if(inserted == false)
			{
				if(ss < capacity) {
					scores.addElement(sr);
				}
			}
		} else {
			scores.addElement(sr);
		}
		int size = scores.size();
		if(size > capacity) {
			scores.removeElementAt(capacity);
		}
	}
	
	/**
	 * True when count strictly beats the lowest kept score; needs a non-empty list.
	 */
	public boolean qualifies(int count)
	{
		int size = scores.size();
		SaveRecord sr = (SaveRecord)scores.elementAt(size-1);
		return count > sr.count;
	}
	
	public void init() throws Exception
	{
		RecordStore rs = null;
		SaveRecord sr = new SaveRecord();
		byte[] bytes = null;
		
		rs = RecordStore.openRecordStore("HighScores", true);
	    
		// A new store gets five default records, which take IDs 1–5 as load and save expect.
		if(rs.getNumRecords() == 0) {
	        for(int s = 0; s < capacity; s++)
	        {
	        	int slot = rs.getNextRecordID();
	        	sr.slot = slot;
	        	bytes = sr.toBytes();
	        	rs.addRecord(bytes, 0, bytes.length);
	        }
		}
        rs.closeRecordStore();
	    
        load();
	    
	    // Play Flag
        rs = RecordStore.openRecordStore("Played", true);
		if(rs.getNumRecords() == 0) {
	        bytes = "NO".getBytes();
	        rs.addRecord(bytes, 0, bytes.length);
		}
		
        rs.closeRecordStore();


	}
	
	public void markPlayed() throws Exception 
	{
		RecordStore rs = RecordStore.openRecordStore("Played", false);
        byte [] data = "YES".getBytes();
        rs.setRecord(1, data, 0, data.length);

	    rs.closeRecordStore();
	}
	
	public boolean hasPlayed() throws Exception 
	{
		byte[] data = null;
		String tf;
		RecordStore rs = RecordStore.openRecordStore("Played", false);
		data = rs.getRecord(1);
	    tf = new String(data);
	    rs.closeRecordStore();
	    return tf.equals("YES");
	}
}
