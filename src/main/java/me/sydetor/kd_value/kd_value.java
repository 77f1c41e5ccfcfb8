/*
 * Plugin entry point: onEnable creates the data folder, loads the config, tries to open the SQL
 * store, hooks Vault when present, hands this instance to the static helpers, loads players.txt,
 * optionally starts the money-for-best timer and registers listeners. onDisable saves data, closes
 * SQL and stops the timer. Commands are forwarded to Commands.cmd.
 */
package me.sydetor.kd_value;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

import me.sydetor.kd_value.Economy.Vault;
import me.sydetor.kd_value.Schedule.Schedule_MoneyForBest;
import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;
import me.sydetor.kd_value.datei.msg;
import me.sydetor.kd_value.datei.speichern;
import me.sydetor.kd_value.listener.Player_dies;
import me.sydetor.kd_value.listener.Player_join;
import me.sydetor.kd_value.listener.Player_leave;
import me.sydetor.kd_value.sql.SQL_Commands;
import me.sydetor.kd_value.sql.SQL_Connect;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class kd_value extends JavaPlugin {
	Timer timer = new Timer();
	/**
	 * Read by arenamodus and speichern to choose between SQL and the file and list storage; this
	 * class never sets it to true.
	 */
	public boolean sql_vorhanden = false;
	/**
	 * Static handle for classes without their own reference, such as Economy and the timer task.
	 */
	public static kd_value plugin;
	@Override
	public void onEnable() {
		plugin = this;
		
		// Creates folder
		new File("plugins/kd_value").mkdir();
		
		//load config
		Config.loadConfig(this);
		
		//connect to SQL server
		try{
		// Any exception from connecting or creating tables is ignored, so enabling continues.
		SQL_Connect.connect(this);
		SQL_Commands.SQL_Create();
		}catch(Exception e){}
		
		//Loading economy
		if(getServer().getPluginManager().getPlugin("Vault") != null){
			Vault.initEconomy();
		}
		
		Methoden.initialisieren(this);
		// Must follow Config.loadConfig, since the texts are chosen by the language value.
		msg.initialisieren(this);
		Commands.initialisieren(this);
		laden.initialisieren(this);	
		// Must follow laden.initialisieren, since alles_laden passes the stored plugin on to
		// arenamodus.
		laden.alles_laden();
		speichern.initialisieren(this);
		if(Config.getConfig().getBoolean("money_for_best.enable")){
		// Delay and period are both the configured interval in minutes converted to milliseconds,
		// e.g. 30 gives 1800000; the task runs on the Timer's own thread, not the server's main
		// thread.
		timer.schedule(new Schedule_MoneyForBest(), getConfig().getInt("money_for_best.intervall")*1000*60, getConfig().getInt("money_for_best.intervall")*1000*60);
		}
		
		//Metrics
		try {
		Metrics metrics = new Metrics(this);
		metrics.start();
		} catch (IOException e) {
		}

		regestrierungevent();
	}
	@Override
	public void onDisable() {
		speichern.saveall();
		SQL_Connect.close();
		timer.cancel();

	}
	private Player_dies playerDiesListener = null;
	private Player_leave playerLeaveListener = null;
	private Player_join playerJoinListener = null;
	private void regestrierungevent() {
		this.playerDiesListener = new Player_dies(this);
		this.playerLeaveListener = new Player_leave(this);
		this.playerJoinListener = new Player_join(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		return Commands.cmd(sender, cmd, args);
	}

}
