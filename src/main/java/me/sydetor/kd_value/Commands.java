/*
 * Handles the /kd command for players: ranking views, arena teleports and the setting of arena
 * locations. The ranking views read the "score name" entries in laden.s_al, and when
 * plugin.sql_vorhanden is set they first reload that list through SQL_Commands.SQL_GetAll.
 * Teleports are passed on to arenamodus, and the set commands store the caller's location in
 * arenamodus fields. Every guarded subcommand accepts either its own permission node or kd.*. The
 * shared plugin field starts as null, so initialisieren must run before any handler that uses the
 * server.
 */
package me.sydetor.kd_value;

import me.sydetor.kd_value.datei.laden;
import me.sydetor.kd_value.datei.msg;
import me.sydetor.kd_value.sql.SQL_Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands 
{
	private static kd_value plugin = null;
	
	public Commands() 
	{	
	}
	/**
	 * Stores the plugin instance that setport, the all-teleports and the ranking views use to
	 * reach the server and the SQL flag.
	 */
	public static void initialisieren(kd_value eplugin)
	{
		plugin = eplugin;
	}
	
	/**
	 * Each subcommand is matched by its name and its argument count. A call that matches nothing
	 * returns false, which Bukkit answers with the command's usage text. Examples are an unknown
	 * word, "rank a b", or a command whose name is not kd.
	 */
	public static boolean cmd(CommandSender sender, Command cmd, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("kd"))
			{
				
				if (args.length == 0)
				{
					help(p);
					return true;
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("top"))
				{
					return top_10(p);
				}
				
				// This reads args[0] without a length check, which works because the zero-argument
				// case has already returned.
				if (args[0].equalsIgnoreCase("rank"))
				{
					if (args.length == 1)
					{
							return spieler_plazierung_me(p);
					}
					
					if (args.length == 2)
					{
						if (p.hasPermission("kd.rank.other") || p.hasPermission("kd.*"))
						{
							return spieler_plazierung_other(p,args[1]);
						}
						else
							return noperm(p);
					}
				}
								
				if (args.length == 1 && args[0].equalsIgnoreCase("allin"))
				{
					if (p.hasPermission("kd.allin") || p.hasPermission("kd.*"))
					{
						return port_all_in_arena(p);
					}
					else
						return noperm(p);
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("allout"))
				{
					if (p.hasPermission("kd.allout") || p.hasPermission("kd.*"))
					{
						return port_all_out_arena(p);
					}
					else
						return noperm(p);
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("leave"))
				{
					return leave_arena(p);
				}
				
				if (args[0].equalsIgnoreCase("enter"))
				{
					if (args.length == 2)
					{
						if (p.hasPermission("kd.enter2player") || p.hasPermission("kd.*"))
						{
						return setport(args[1],p);
						}
						else
							return noperm(p);
					}
					
					if (args.length == 1)
					{
						if (p.hasPermission("kd.enter") || p.hasPermission("kd.*"))
							return port_in_arena(p);
						else
							return noperm(p);
					}
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("set1"))
				{
					if (p.hasPermission("kd.position") || p.hasPermission("kd.*"))
					{
						set_in1_loc(p);
						return true;
					}
					else
						return noperm(p);
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("set2"))
				{
					if (p.hasPermission("kd.position") || p.hasPermission("kd.*"))
					{
						set_in2_loc(p);
						return true;
					}
					else
						return noperm(p);
				}
				
				if (args.length == 1 && args[0].equalsIgnoreCase("setout"))
				{
					if (p.hasPermission("kd.position") || p.hasPermission("kd.*"))
					{
						set_out_loc(p);
						return true;
					}
					else
						return noperm(p);
				}
			}
		}

		else if (!(sender instanceof Player))
		{
			// Console senders only get a notice and true, so Bukkit prints no usage text for them.
			System.out.println(msg.konsole_kein_befehl);
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true so that a denied permission shows only the custom message and not the usage
	 * text.
	 */
	public static boolean noperm(Player p)
	{
		msg.schreiben(p, msg.keinepermissions);
		return true;
	}
	
	private static boolean help(Player p) 
	{		
		msg.schreiben(p, "/kd : "+msg.hilfemenu);
		msg.schreiben(p, "/kd top : "+msg.hilfetop);
		msg.schreiben(p, "/kd rank <: "+msg.hilferank);
		msg.schreiben(p, "/kd rank "+msg.hilferank_other);
		msg.schreiben(p, "/kd allin : "+msg.hilfeallin);
		msg.schreiben(p, "/kd allout : "+msg.hilfeallout);
		msg.schreiben(p, "/kd leave : "+msg.hilfeleave);
		msg.schreiben(p, "/kd enter : "+msg.hilfeenter);
		msg.schreiben(p, "/kd enter <player> : "+msg.hilfeenter);
		msg.schreiben(p, "/kd set1 : "+msg.hilfeset1);
		msg.schreiben(p, "/kd set2 : "+msg.hilfeset2);
		msg.schreiben(p, "/kd setout : "+msg.hilfesetout);
		return true;
	}
	//set.
	private static boolean set_in1_loc(Player p)
	{
	// Takes the caller's current position as the first arena entry point.
	arenamodus.in1 = p.getLocation();
	msg.schreiben(p, msg.loc1_gesetzt);
	return true;
	}
	private static boolean set_in2_loc(Player p)
	{
		arenamodus.in2 = p.getLocation();
		msg.schreiben(p, msg.loc2_gesetzt);
		return true;
	}
	private static boolean set_out_loc(Player p)
	{
		arenamodus.out = p.getLocation();
		msg.schreiben(p, msg.locout_gesetzt);
		return true;
	}
	
	//enter.
	private static boolean port_in_arena(Player p)
	{
		arenamodus.port_in(p);
		return true;
	}
	private static boolean setport(String name, Player p)
	{
		// When no online player is found, only the sender hears about it. On success the target is
		// teleported and the sender gets no confirmation.
		Player ziel = plugin.getServer().getPlayer(name);
		if (ziel != null && ziel.isOnline())
		{
			arenamodus.port_in(ziel);
		}
		else
		{
			msg.schreiben(p, msg.setport_failed);
		}
		return true;
	}
	//leave.
	private static boolean leave_arena(Player p)
	{
		arenamodus.port_out(p);
		return true;
	}
	//all.
	private static boolean port_all_in_arena(Player p)
	{
		// Every online player is passed to port_in_all, including the sender. The confirmation is
		// sent once, after the loop.
		Player pla[] = plugin.getServer().getOnlinePlayers();
		for (int i=0; i<pla.length; i++)
		{
			arenamodus.port_in_all(pla[i]);
		}
		msg.schreiben(p, msg.alle_reingeportet);
		return true;
	}
	private static boolean port_all_out_arena(Player p)
	{
		for (Player ziel : plugin.getServer().getOnlinePlayers())
		{
			arenamodus.port_out_all(ziel);
		}
		msg.schreiben(p, msg.alle_rausgeportet);
		return true;
	}
	//rank.
	private static boolean spieler_plazierung_other(Player executor,String gesuchtSpieler) {
		// Scans the whole list without stopping, so if a name appears twice the later entry wins.
		// Field 0 is parsed as the score and field 1 is compared case-insensitively. Example: with
		// ["0042 alice", "0010 bob"] a search for "BOB" finds index 1 and prints rank 2 with 10
		// points.
		if (plugin.sql_vorhanden)
		{
			SQL_Commands.SQL_GetAll();
		}
	    int position = -1;
	    int punkte=0;
        for(int i = 0;i<laden.s_al.size();i++){
            String[] name = laden.s_al.get(i).split("\\s");
            System.out.println(name[1]);
            if(name[1].equalsIgnoreCase(gesuchtSpieler)){
                position = i;
                punkte = Integer.parseInt(name[0]);
                  //Position is gefunden
            
        }
        }
        // Adding 1 turns the unfound value of -1 into 0, which is the not-found case.
        int rank = position+1;
        if(rank == 0){
            msg.schreiben(executor,msg.spieler_nicht_gefunden);
        }else{
            msg.schreiben(executor, msg.rank+" "+rank+": "+gesuchtSpieler+" ("+punkte+")");
            
        }
                
        return true;
	}
	/**
	 * Prints a window of ranks around the caller, with the caller's line in gold. First or second
	 * place shows ranks 1 to 5. Last place shows up to four entries before the caller. Second to
	 * last shows three before and one after. Any other place shows two before and two after.
	 */
	private static boolean spieler_plazierung_me(Player p)
	{
		if (plugin.sql_vorhanden)
		{
			SQL_Commands.SQL_GetAll();
		}
		
		// position stays -1 when p matches no entry, and then the player is not found.
		int position = -1;
		int display_position = 0;
		// The loop does not break, so the last matching index is kept.
		for (int i = 0;i<laden.s_al.size();i++)
		{
		    String[] name = laden.s_al.get(i).split("\\s");
		    Player p1 = plugin.getServer().getPlayerExact(name[1]);
		    // This compares Player references, so only an entry whose name resolves to p itself
		    // through getPlayerExact matches.
		    if (p1 == p)
		    	position = i;
		}
		if(position==-1){
			msg.schreiben(p,msg.spieler_nicht_gefunden);
			return true;
		}
		
		//Wenn Spieler 1.ter Platz
		if(position==0){
			//rang_1
				String[] rang_1 = laden.s_al.get(position).split("\\s");
				 display_position = position+1;
			    msg.schreiben(p,ChatColor.GOLD+""+display_position+". "+rang_1[0]+" "+rang_1[1]+ChatColor.WHITE);

				//rang_2-rang_5
				for(position = 1;position<5;position++)
				{
						// Stops when the list runs out, so a list of 3 entries prints only ranks 1
						// to 3.
						if(position==laden.s_al.size())
							return true;
						else
						{
							  String[] rang_2 = laden.s_al.get(position).split("\\s");
							   display_position = position+1;
							   msg.schreiben(p,display_position+". "+rang_2[0]+" "+rang_2[1]);
						}
					    
				}
				
		}else if(position==1){
			//Wenn Spieler 2.ter Platz	
			
				
				//rang_1
			String[] rang_2 = laden.s_al.get(position-1).split("\\s");
			 // Index 0 is shown as rank 1, above the caller's gold line at rank 2.
			 display_position = position;
			    msg.schreiben(p,display_position+". "+rang_2[0]+" "+rang_2[1]);
			display_position = position+1;
			String[] rang_1 = laden.s_al.get(position).split("\\s");
		    msg.schreiben(p,ChatColor.GOLD+""+display_position+". "+rang_1[0]+" "+rang_1[1]+ChatColor.WHITE);
			//rang_3-rang_5
			for(position = 2;position<5;position++)
			{
					if(position==laden.s_al.size())
						return true;
					else
					{
						  String[] rang_3 = laden.s_al.get(position).split("\\s");
						  display_position = position+1;
						   msg.schreiben(p,display_position+". "+rang_3[0]+" "+rang_3[1]);
					}
				    
			}
			//hier endet dann nach 5 ausgaben
		}else if((position+1)==laden.s_al.size()){
			
			//wenn spieler LETZTER platz
			//4 vor Spieler
			int letzteposition = position;
			// Starts four entries before the caller. Example: last of 3 entries gives position 2,
			// which starts at -2, so the guard below skips -2 and -1 and prints indices 0 and 1.
			position-=4;
			for(;position < letzteposition;position++)
			{
	              if (position>=0){
		              String[] rang_0 = laden.s_al.get(position).split("\\s");
		              display_position = position+1;
		              msg.schreiben(p,display_position+". "+rang_0[0]+" "+rang_0[1]);
	              }
			}
			//beim spieler
			String[] rang_1 = laden.s_al.get(letzteposition).split("\\s");
			display_position = letzteposition+1;
			msg.schreiben(p,ChatColor.GOLD+""+display_position+". "+rang_1[0]+" "+rang_1[1]+ChatColor.WHITE);
			//und das wars auch schon
		}
		else if((position+2)==laden.s_al.size()){
			
			//wenn spieler VORLETZTER platz
			//3 vor Spieler
			int vorletzteposition = position;
			// Starts three entries before the caller, and negative indices are skipped as in the
			// last-place branch.
			position-=3;
			for(;position<vorletzteposition;position++)
			{
	              if (position>=0){
			    	  String[] rang_0 = laden.s_al.get(position).split("\\s");
	            	  display_position = position+1;
			    	  msg.schreiben(p,display_position+". "+rang_0[0]+" "+rang_0[1]);
	              }
			}
			//beim spieler
			String[] rang_1 = laden.s_al.get(vorletzteposition).split("\\s");
			display_position = vorletzteposition+1;
			msg.schreiben(p,ChatColor.GOLD+""+display_position+". "+rang_1[0]+" "+rang_1[1]+ChatColor.WHITE);
			//1 DANACH
			vorletzteposition += 1;
			// The index after the caller always exists here, because this branch requires
			// position+2 to equal the list size.
			String[] rang_2 = laden.s_al.get(vorletzteposition).split("\\s");
			  display_position = vorletzteposition+1;
			msg.schreiben(p,display_position+". "+rang_2[0]+" "+rang_2[1]);	
			
		}else{
			
	
			//WEITERE Platz
	int spielerposition = position;
	//Zwei davor
	position -=2;
	
	// Prints the two entries before the caller. They exist because positions 0 and 1 were handled
	// by earlier branches.
	for(;position < spielerposition;position++)
	{
		if(position==laden.s_al.size())
			return true;
		else{
			if (position>=0){
				String[] rang_0 = laden.s_al.get(position).split("\\s");
				display_position = position+1;
				msg.schreiben(p,display_position+". "+rang_0[0]+" "+rang_0[1]);
			}
		}
	}
	//Spieler
	String[] rang_1 = laden.s_al.get(spielerposition).split("\\s");
	display_position = spielerposition+1;
    msg.schreiben(p,ChatColor.GOLD+""+display_position+". "+rang_1[0]+" "+rang_1[1]+ChatColor.WHITE);
	//Zwei danach
	position++;
	// Prints indices spielerposition+1 and +2. This branch is only reached when neither position+1
	// nor position+2 equals the size, so at least two entries follow.
	for(;position<spielerposition+3;position++)
	{
		//rang_spieler+1-rang_spieler+2
		String[] rang_0 = laden.s_al.get(position).split("\\s");
		  display_position = position+1;
		msg.schreiben(p,display_position+". "+rang_0[0]+" "+rang_0[1]);
	}
			
		}

		return true;
	}
	/**
	 * Prints up to ten entries, the first in gold. An empty list prints nothing.
	 */
	private static boolean top_10(Player p)
	{
		int rang=1;
		
		int i =0;
		if (plugin.sql_vorhanden)
		{
			SQL_Commands.SQL_GetAll();
		}
		if (laden.s_al.isEmpty())
			return true;
		  String[] rang_1 = laden.s_al.get(i).split("\\s");
		  msg.schreiben(p,ChatColor.GOLD+""+rang+". "+rang_1[0]+" "+rang_1[1]+ChatColor.WHITE);
		
		  // rang runs from 2 to 10 while i runs from 1 to 9. The size check stops early on a short
		  // list.
		  for(rang = 2;rang<11; rang++)
		  {
		  i++;
		  if (laden.s_al.size() == i)
				return true;
		  String[] rang_2 = laden.s_al.get(i).split("\\s");
		    msg.schreiben(p,rang+". "+rang_2[0]+" "+rang_2[1]);
		  }
		return true;
	}	
}
