package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server that answers every call
 * the app makes from the data file beside it (stubs/stubserver/data.json), computing each answer
 * on each call. Start: java stubserver.StubServer [port], 18080 by default.
 */
public class StubServer implements HttpHandler {
    static final String DIR = "stubs/stubserver/";
    static final int PAGE_SIZE = 10;
    static final Gson GSON = new Gson();

    static class Goods {
        String id;
        int cid;
        String title;
        String price;
        String coupon_value;
        String sell_num;
        String link;
        Boolean valid;

        Goods valid(boolean valid) {
            Goods copy = GSON.fromJson(GSON.toJson(this), Goods.class);
            copy.valid = valid;
            return copy;
        }
    }

    static class Round {
        String round;
        List<String> goods;
    }

    static class Hot {
        String name;
        int count;
    }

    static class Data {
        JsonArray classify;
        List<Goods> goods;
        List<Goods> offline;
        List<Round> rounds;
        List<Hot> hot;
        Map<String, List<String>> favorites;
        String float_link;
    }

    private final Data data;

    StubServer(Data data) {
        this.data = data;
    }

    public static HttpServer start(int port) throws IOException {
        Data data = GSON.fromJson(new String(Files.readAllBytes(new File(DIR + "data.json").toPath()),
                StandardCharsets.UTF_8), Data.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new StubServer(data));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Stub server on http://localhost:" + port + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        Object answer;
        switch (path) {
            case "/classify":
                answer = data.classify;
                break;
            case "/goods":
                answer = goods(q);
                break;
            case "/search/hot":
                answer = hot();
                break;
            case "/search/suggest":
                answer = suggest(q.containsKey("kw") ? q.get("kw") : "");
                break;
            case "/ddq/rounds":
                answer = rounds();
                break;
            case "/ddq/goods":
                answer = roundGoods(q.get("round"));
                break;
            case "/collect":
                answer = collect(q.get("user"));
                break;
            case "/collect/delete":
                answer = "POST".equals(exchange.getRequestMethod()) ? delete(q.get("user"), q.get("ids")) : null;
                break;
            case "/float":
                Map<String, String> floatView = new LinkedHashMap<>();
                floatView.put("image", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/float.png");
                floatView.put("link", data.float_link);
                answer = floatView;
                break;
            case "/float.png":
                send(exchange, HttpURLConnection.HTTP_OK, "image/png",
                        Files.readAllBytes(new File(DIR + "float.png").toPath()));
                return;
            case "/editor":
                send(exchange, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8",
                        editor().getBytes(StandardCharsets.UTF_8));
                return;
            default:
                answer = null;
        }
        if (answer == null) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain",
                    "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8",
                    GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return q;
    }

    static double number(String text) {
        return Double.parseDouble(text);
    }

    /**
     * The goods of a category (0: all), at or under 9.9 if nine=1, whose titles hold kw (a kw that
     * names a category stands for that category); sorted by price, sales or coupon if asked; one
     * page of them, with the saving their coupons gave.
     */
    Map<String, Object> goods(Map<String, String> q) {
        int cid = q.containsKey("cid") ? Integer.parseInt(q.get("cid")) : 0;
        boolean nine = "1".equals(q.get("nine"));
        String kw = q.containsKey("kw") ? q.get("kw") : "";
        for (JsonElement element : data.classify) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("name").getAsString().equals(kw)) {
                cid = category.get("cid").getAsInt();
                kw = "";
            }
        }
        List<Goods> found = new ArrayList<>();
        double saving = 0;
        for (Goods g : data.goods) {
            if ((cid == 0 || g.cid == cid) && (!nine || number(g.price) <= 9.9) && g.title.contains(kw)) {
                found.add(g);
                saving += number(g.coupon_value) * number(g.sell_num);
            }
        }
        String sort = q.containsKey("sort") ? q.get("sort") : "";
        if (sort.equals("price")) {
            found.sort(Comparator.comparingDouble(g -> number(g.price)));
        } else if (sort.equals("sales")) {
            found.sort(Comparator.comparingDouble((Goods g) -> number(g.sell_num)).reversed());
        } else if (sort.equals("coupon")) {
            found.sort(Comparator.comparingDouble((Goods g) -> number(g.coupon_value)).reversed());
        }
        int page = q.containsKey("page") ? Math.max(1, Integer.parseInt(q.get("page"))) : 1;
        int from = Math.min((page - 1) * PAGE_SIZE, found.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("saving", Math.round(saving));
        answer.put("list", found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
        return answer;
    }

    /**
     * The hot words, most searched first.
     */
    List<Map<String, Object>> hot() {
        List<Hot> sorted = new ArrayList<>(data.hot);
        sorted.sort(Comparator.comparingInt((Hot h) -> h.count).reversed());
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Hot h : sorted) {
            Map<String, Object> word = new LinkedHashMap<>();
            word.put("act", 1);
            word.put("name", h.name);
            word.put("describe", h.name);
            answer.add(word);
        }
        return answer;
    }

    List<String> suggest(String kw) {
        List<String> titles = new ArrayList<>();
        for (Goods g : data.goods) {
            if (!kw.isEmpty() && g.title.contains(kw) && titles.size() < 10) {
                titles.add(g.title);
            }
        }
        return titles;
    }

    /**
     * The round going on now: the last one started today, else the first.
     */
    Round currentRound() {
        Round current = data.rounds.get(0);
        for (Round r : data.rounds) {
            if (!LocalTime.parse(r.round).isAfter(LocalTime.now())) {
                current = r;
            }
        }
        return current;
    }

    List<Map<String, Object>> rounds() {
        Round current = currentRound();
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Round r : data.rounds) {
            Map<String, Object> round = new LinkedHashMap<>();
            round.put("round", r.round);
            round.put("round_show", r.round + (LocalTime.parse(r.round).isAfter(LocalTime.now()) ? " 即将开抢" : " 已开抢"));
            round.put("is_current", r == current ? 1 : 0);
            answer.add(round);
        }
        return answer;
    }

    Map<String, Object> roundGoods(String name) {
        for (Round r : data.rounds) {
            if (r.round.equals(name)) {
                LocalTime start = LocalTime.parse(r.round);
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : r.goods) {
                    Goods g = find(data.goods, id);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", r.round + "-" + id);
                    item.put("goods_id", id);
                    item.put("title", g.title);
                    item.put("price", g.price);
                    item.put("coupon_value", g.coupon_value);
                    item.put("sell_num", g.sell_num);
                    item.put("start_time", LocalDate.now().atTime(start).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    list.add(item);
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("banner", Collections.emptyList());
                answer.put("current_round", currentRound().round);
                answer.put("is_started", start.isAfter(LocalTime.now()) ? 0 : 1);
                answer.put("list", list);
                return answer;
            }
        }
        return null;
    }

    static Goods find(List<Goods> goods, String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /**
     * A user's favourites: those still among the goods are valid, those gone offline are not.
     */
    List<Goods> collect(String user) {
        List<Goods> answer = new ArrayList<>();
        List<String> ids = data.favorites.get(user);
        for (String id : ids == null ? Collections.<String>emptyList() : ids) {
            Goods g = find(data.goods, id);
            answer.add(g != null ? g.valid(true) : find(data.offline, id).valid(false));
        }
        return answer;
    }

    List<Goods> delete(String user, String ids) {
        if (data.favorites.containsKey(user) && ids != null) {
            data.favorites.get(user).removeAll(Arrays.asList(ids.split(",")));
        }
        return collect(user);
    }

    /**
     * The editor's page: the five best-selling goods, each with its coupon and link.
     */
    String editor() {
        List<Goods> best = new ArrayList<>(data.goods);
        best.sort(Comparator.comparingDouble((Goods g) -> number(g.sell_num)).reversed());
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>小编说</title>"
                + "</head><body><h1>小编说：今日精选</h1>");
        for (Goods g : best.subList(0, Math.min(5, best.size()))) {
            html.append("<div><h3>").append(escape(g.title)).append("</h3><p>券后 ¥").append(g.price)
                    .append("，领券立减 ").append(g.coupon_value).append(" 元，已售 ").append(g.sell_num)
                    .append(" 件</p><a href=\"").append(escape(g.link)).append("\">去看看</a></div>");
        }
        return html.append("</body></html>").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
