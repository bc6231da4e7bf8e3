/*
 * Handles /birthday for players only; any other sender gets the console message. With no arguments
 * it starts birthday registration through ChatManager, after checking the permission if one is
 * configured, any birthday already saved, and any registration already pending. With one argument
 * it handles list, help and update. More arguments get a too-many-arguments reply. It always
 * returns true, so Bukkit never prints the usage text.
 */
package fr.alvario.birthday.cmd;

import fr.alvario.birthday.Main;
import fr.alvario.birthday.events.ChatManager;
import fr.alvario.birthday.utils.BirthdayUtils;
import fr.alvario.birthday.utils.ConfigUtils;
import fr.alvario.birthday.utils.MessagesUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BirthdayCmd implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			switch(args.length)
			{
			case 0:
				// When no permission is configured, the same two checks run without it in the else
				// branch.
				if(ConfigUtils.usePermission())
				{
					if(!p.hasPermission(ConfigUtils.getPermission()))
					{
						p.sendMessage(MessagesUtils.getNoPermission(ConfigUtils.getPermission()));
					} else {
						if(BirthdayUtils.playerHaveAlreadySetHimBirthday(p))
						{
							p.sendMessage(MessagesUtils.getAlreadyHaveBirthday());
						} else {
							if(ChatManager.playerIsRegistering(p))
							{
								p.sendMessage(MessagesUtils.alreadyInRegistering());
							} else {
								// Marks the player as registering, so a repeated /birthday gets
								// the already-registering message.
								ChatManager.addPlayer(p);
								p.sendMessage(MessagesUtils.typeUrBirthday());
							}
						}
					}
				} else {
					if(BirthdayUtils.playerHaveAlreadySetHimBirthday(p))
					{
						p.sendMessage(MessagesUtils.getAlreadyHaveBirthday());
					} else {
						if(ChatManager.playerIsRegistering(p))
						{
							p.sendMessage(MessagesUtils.alreadyInRegistering());
						} else {
							ChatManager.addPlayer(p);
							p.sendMessage(MessagesUtils.typeUrBirthday());
						}
					}
				}
				break;
			case 1:
				// Any other single word gets no reply.
				if(args[0].equalsIgnoreCase("list"))
				{
					if(BirthdayUtils.getAllBirthdays().size() != 0)
					{
						p.sendMessage(MessagesUtils.getBirthdayList());
						for(String str : BirthdayUtils.getAllBirthdays())
						{
							// Entries read as "name,dd-mm-yyyy": "Steve,05-03-1999" gives Steve,
							// "05/03/1999" and year 1999.
							String player = str.split(",")[0];
							String date = str.split(",")[1].replaceAll("-", "/");
							// parseInt throws if an entry has no numeric third date field.
							int year = Integer.parseInt(date.split("/")[2]);
							p.sendMessage(MessagesUtils.getBirthdayListFormat(player, date, year));
						}
					} else {
						p.sendMessage(MessagesUtils.getAnyBirthdays());
					}
				} else if(args[0].equalsIgnoreCase("help")){
					p.sendMessage(MessagesUtils.getHelpMsg());
				} else if(args[0].equalsIgnoreCase("update")) {
					if(Main.isUpToDate())
					{
						p.sendMessage(MessagesUtils.getUpToDate());
					} else {
						// A failed download is reported to the player, along with the exception
						// text in red.
						try
						{
							Main.getUpdater().externalUpdate();
							p.sendMessage(MessagesUtils.getUpdateDownloaded());
						} catch (Exception e)
						{
							p.sendMessage(MessagesUtils.getErrorUpdate());
							p.sendMessage("§c" + e.getMessage());
						}
					}
				}
				break;
			default:
				p.sendMessage(MessagesUtils.getTooManyArgs());
			}
		} else {
			sender.sendMessage(MessagesUtils.getConsole());
		}
		return true;
	}

}
