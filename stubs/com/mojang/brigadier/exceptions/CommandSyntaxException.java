// Stand-in for Brigadier's CommandSyntaxException, written for building and running this mod here.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.Message;
public class CommandSyntaxException extends Exception {
	private final CommandExceptionType type;
	private final Message message;
	public CommandSyntaxException(CommandExceptionType type, Message message) { super(null, null, true, false); this.type = type; this.message = message; }
	public CommandExceptionType getType() { return type; }
	public String getMessage() { return message.getString(); }
}
