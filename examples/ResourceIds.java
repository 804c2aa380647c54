import com.valrovan.game.BuildConfig;
import com.valrovan.nx.mycq.fthq0121s.R;

/**
 * Prints BuildConfig.DEBUG, then the id of each type/name pair given, looked up by name through R$type.
 * Run after the build: java -cp target/classes examples/ResourceIds.java layout ln4_login string app_name
 */
public class ResourceIds {
    public static void main(String[] args) throws IllegalAccessException {
        System.out.println("BuildConfig.DEBUG = " + BuildConfig.DEBUG);
        for (int i = 0; i + 1 < args.length; i += 2) {
            String type = args[i], name = args[i + 1];
            try {
                int id = Class.forName(R.class.getName() + "$" + type).getField(name).getInt(null);
                System.out.printf("%s/%s = 0x%08x%n", type, name, id);
            } catch (ClassNotFoundException | NoSuchFieldException e) {
                System.out.println(type + "/" + name + ": no such resource");
            }
        }
    }
}
