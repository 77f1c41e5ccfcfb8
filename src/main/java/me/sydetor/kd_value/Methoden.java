/*
 * Manages name prefixes for the top and bottom entries of laden.s_al, sorts that list, pads scores
 * and checks a configured page for a newer version. sortieren clears the prefixes from the old
 * first and last players before sorting, then prefixes the new ones. Clearing after the sort would
 * leave the previous holders with their prefix. The shared plugin field must be set through
 * initialisieren before any of these methods touch the server.
 */
package me.sydetor.kd_value;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;

import org.bukkit.entity.Player;

public class Methoden {
	
	private static kd_value plugin;
	
	public static void initialisieren(kd_value eplugin)
	{
		plugin = eplugin;
	}
	
	/**
	 * Puts both the display name and the player-list name back to the plain account name.
	 */
	public static void removePrefix(Player p)
	{
		p.setDisplayName(p.getName());
		p.setPlayerListName(p.getName());
	}
	
	/**
	 * Clears the prefix from whoever is first and last in laden.s_al. Entries are split on
	 * whitespace and field 1 is taken as the name. With nobody online or an empty list it does
	 * nothing.
	 */
	public static void removePrefix()
	{
		String abest = "", aworst ="";
		if (plugin.getServer().getOnlinePlayers().length == 0 || laden.s_al.isEmpty())
			return;
		
		String[] hilf_b = laden.s_al.get(0).split("\\s");
		String[] hilf_w = laden.s_al.get(laden.s_al.size()-1).split("\\s");
		abest = hilf_b[1];
		aworst = hilf_w[1];
		Player onbest = plugin.getServer().getPlayerExact(abest);
		if (onbest != null)
		{
				onbest.setDisplayName(onbest.getName());
				onbest.setPlayerListName(onbest.getName());
		}
		Player onworst = plugin.getServer().getPlayerExact(aworst);
		if (onworst != null)
		{
				onworst.setDisplayName(onworst.getName());
				onworst.setPlayerListName(onworst.getName());
		}
	}
	
 	/**
 	 * Prefixes are read from prefix_for_best and prefix_for_worst. A null or empty value, or an
 	 * offline player, leaves that name unchanged. With a single entry, pb and pw are the same
 	 * player, and the worst prefix is applied last, so it replaces the best one.
 	 */
 	public static void addPrefix()
	{
 		if (plugin.getServer().getOnlinePlayers().length == 0 || laden.s_al.isEmpty())
			return;
 		
		String[] hilf_b = laden.s_al.get(0).split("\\s");
		String[] hilf_w = laden.s_al.get(laden.s_al.size()-1).split("\\s");
		Player pb = plugin.getServer().getPlayerExact(hilf_b[1]);
		Player pw = plugin.getServer().getPlayerExact(hilf_w[1]);
		if (Config.getConfig().getString("prefix_for_best") != null)
		if (!Config.getConfig().getString("prefix_for_best").equalsIgnoreCase("") && pb != null)
		{
			pb.setDisplayName(Config.getConfig().getString("prefix_for_best")+" "+pb.getName());
			pb.setPlayerListName(Config.getConfig().getString("prefix_for_best")+" "+pb.getName());
		}
		if (Config.getConfig().getString("prefix_for_worst") != null)
		if (!Config.getConfig().getString("prefix_for_worst").equalsIgnoreCase("") && pw != null)
		{
			pw.setDisplayName(Config.getConfig().getString("prefix_for_worst")+" "+pw.getName());
			pw.setPlayerListName(Config.getConfig().getString("prefix_for_worst")+" "+pw.getName());
		}
	}
 	
	public static void sortieren(ArrayList<String> rangliste)
	{
		removePrefix();
		// Sorts in reverse string order, so padded scores put higher values first. Example: "0042
		// alice" comes before "0010 bob". Equal scores are ordered by name, in descending order.
		Collections.sort(rangliste,Collections.reverseOrder());
		addPrefix();
	}
	/**
	 * Pads with zeros to four digits so text order follows number order from 0 to 9999. 5 gives
	 * "0005", 42 gives "0042", 250 gives "0250", and 1500 stays "1500".
	 */
	public static String zahlenueberpruefen(int wert)
	{
		String wert_s;
		  // A negative value also passes both outer tests but not the last one. For example, -5
		  // gives "00-5".
		  if (wert < 1000)
		  {
			  wert_s = "0"+wert;
			  if (wert < 100)
			  {
				  wert_s="00"+wert;
				  if (wert >= 0 && wert < 10)
				  {
					  wert_s="000"+wert;
				  }
			  }
		  }
		  else
			  wert_s = ""+wert;
		  return wert_s;
	}
	
	/**
	 * Reads the page at update_url and keeps one line of it. The number is taken from the end of
	 * that line's third-to-last word and compared with VERSIONS_NUMMER.
	 */
	public static boolean isVersionOutdated()
	{
		String gesuchteZeile = "";
		int file =0;
		try {
			URL url = new URL(Config.getConfig().getString("update_url"));
		    URLConnection con = url.openConnection();
		    con.setDoOutput(true);
		    InputStreamReader is = new InputStreamReader(con.getInputStream());
		    BufferedReader r = new BufferedReader(is);
		    for(int j = 0;j<232;j++)	    	
		    {
		    	// This iteration reads two lines and keeps the first one. Every other iteration
		    	// reads and discards one line.
		    	if(j==231)
		    		gesuchteZeile = r.readLine();
		    	r.readLine();
		    }
		    r.close();
		    } catch (MalformedURLException e) {
		    	e.printStackTrace();
		    	} catch (IOException e) {
		    		e.printStackTrace();
		    		}
        
        // A read error leaves the value empty, and a page shorter than 232 lines gives null. These
        // and a line of fewer than three words, which the parse below needs, take the fallback.
        if (gesuchteZeile == null || gesuchteZeile.split("\\s").length < 3)
        	gesuchteZeile = "<li class='listing-pagination-pages-total'>7 files found</li>";
        
        String[] ar = gesuchteZeile.split("\\s");
		// Splitting on the regex "|" matches the empty string, so the word is broken into single
		// characters.
		String[] hilf = ar[ar.length-3].split("|");
		// Joins the last two characters. Example with the fallback line: the word ends in ">7", so
		// the join gives ">7", which fails to parse. The catch then parses "7", and 7 is not
		// greater than 7, so the result is false.
		String fileNumber = hilf[hilf.length-2]+hilf[hilf.length-1];
		try
        {
        	file = Integer.parseInt(fileNumber);
        }
        catch(NumberFormatException n)
        {
        	try
            {
              file = Integer.parseInt(hilf[hilf.length-1]);
            }
            catch(NumberFormatException e)
            {
               // If neither the two-character form nor the one-character form is a number, the
               // check reports that nothing is outdated.
               return false;
            }
        }
		if (file > Konstanten.VERSIONS_NUMMER)
			return true;
		else
			return false;
	}
}
