// Stand-in for Minecraft 1.7.10's JsonToNBT (the game is served by no registry here): reads
// {key:value,...} with nested compounds, lists [...], quoted strings and whole numbers.
package net.minecraft.nbt;

public class JsonToNBT {

    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT reader = new JsonToNBT(text);
        NBTBase tag = reader.value();
        if (reader.peek() != 0) {
            throw new NBTException("Unexpected text at " + reader.pos + ": " + text);
        }
        return tag;
    }

    private NBTBase value() throws NBTException {
        char c = peek();
        if (c == '{') {
            NBTTagCompound compound = new NBTTagCompound();
            pos++;
            if (peek() == '}') {
                pos++;
                return compound;
            }
            do {
                int colon = text.indexOf(':', pos);
                String key = colon < 0 ? "" : text.substring(pos, colon).trim();
                if (!key.matches("[^{}\\[\\],\"]+")) {
                    throw new NBTException("Missing key at " + pos + ": " + text);
                }
                pos = colon + 1;
                compound.func_74782_a(key, value());
            } while (next('}'));
            return compound;
        }
        if (c == '[') {
            NBTTagList list = new NBTTagList();
            pos++;
            if (peek() == ']') {
                pos++;
                return list;
            }
            do {
                list.func_74742_a(value());
            } while (next(']'));
            return list;
        }
        if (c == '"') {
            StringBuilder value = new StringBuilder();
            for (pos++; pos < text.length() && text.charAt(pos) != '"'; pos++) {
                if (text.charAt(pos) == '\\' && pos + 1 < text.length()) {
                    pos++;
                }
                value.append(text.charAt(pos));
            }
            if (pos++ >= text.length()) {
                throw new NBTException("Unclosed string: " + text);
            }
            return new NBTTagString(value.toString());
        }
        int start = pos;
        while (pos < text.length() && ",}]".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        // Only a whole number is read here. The game's parser also takes decimals and numbers with
        // a type suffix, and reads other unquoted text as a string, so such values throw
        // NBTException in this stub.
        try {
            return new NBTTagInt(Integer.parseInt(text.substring(start, pos).trim()));
        } catch (NumberFormatException e) {
            throw new NBTException("Not a value at " + start + ": " + text);
        }
    }

    /** After an entry: true on ',', false on the closing bracket. */
    private boolean next(char close) throws NBTException {
        char c = peek();
        pos++;
        if (c == ',' || c == close) {
            return c == ',';
        }
        throw new NBTException("Expected ',' or '" + close + "' at " + (pos - 1) + ": " + text);
    }

    /** The next character that is not white space, or 0 at the end. */
    private char peek() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos < text.length() ? text.charAt(pos) : 0;
    }
}
