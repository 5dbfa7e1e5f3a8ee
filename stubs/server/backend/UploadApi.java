// Backend replacement: Api.file (index.php?m=Api&c=Upload&a=upload), the one upload route of the app. It keeps
// the uploaded bytes under target/uploads (or -Dbackend.uploads) and answers save_name (the name the app sends
// back later, e.g. as an ID-card photo) and show_path (where the image is shown from). The "filename" part says
// what the file is for; the signed-in user's own images are set at once: avatar, wechat_code, personal_back
// (the resume header) and resume_img (a resume attachment, at most 6, awaiting review). Other purposes (card,
// default, article_small, ...) are only stored.
package backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class UploadApi {
    /** Resume attachments a user may have. */
    static final int MAX_RESUME_IMGS = 6;

    private UploadApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("Api/Upload/upload", r -> {
            JsonObject user = st.userByToken(r.get("token"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) {
                return Replies.fail("请选择要上传的图片");
            }
            String purpose = r.get("filename", "default").replaceAll("[^A-Za-z0-9_]", "");
            String uid = user.get("userid").getAsString();
            if (purpose.equals("resume_img") && ProfileApi.owned(st, "resume_imgs", uid).size() >= MAX_RESUME_IMGS) {
                return Replies.fail("简历附件最多只可上传" + MAX_RESUME_IMGS + "张");
            }
            String original = r.fileNames.getOrDefault("file", "");
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
            String saveName = purpose + "/" + uid + "_" + st.randomToken(12) + ext;
            File file = new File(root(), saveName);
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), bytes);
            String show = showPath(s, saveName);
            switch (purpose) {
                case "avatar":
                    user.addProperty("avatars", show);
                    break;
                case "wechat_code":
                    user.addProperty("wechat_code", show);
                    break;
                case "personal_back":
                    user.addProperty("background_img", show);
                    break;
                case "resume_img":
                    JsonObject img = new JsonObject();
                    img.addProperty("id", st.nextId("resume_imgs", "id"));
                    img.addProperty("userid", uid);
                    img.addProperty("img", show);
                    img.addProperty("miximg", show);
                    img.addProperty("save_name", saveName);
                    img.addProperty("audit", "2");
                    st.list("resume_imgs").add(img);
                    break;
                default:
                    break;
            }
            // what the upload is, for the routes that take its save_name later (an article's picture and its size)
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            JsonObject up = new JsonObject();
            up.addProperty("save_name", saveName);
            up.addProperty("uid", uid);
            up.addProperty("filename", purpose);
            up.addProperty("show_path", show);
            up.addProperty("width", image == null ? 800 : image.getWidth());
            up.addProperty("height", image == null ? 800 : image.getHeight());
            st.list("uploads").add(up);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("save_name", saveName);
            data.put("show_path", show);
            return Replies.of(1, "上传成功", data);
        });
        // a stored file (an upload, or one of the seed's pictures), as the app's image loaders fetch it
        s.page("Api/Upload/show", r -> {
            String path = r.get("file", "");
            File file = new File(root(), path).getCanonicalFile();
            if (file.toPath().startsWith(root().toPath()) && file.isFile()) {
                return Files.readAllBytes(file.toPath());
            }
            JsonObject f = st.find("files", "path", path);
            if (f == null) {
                throw new java.io.FileNotFoundException(path);
            }
            return Base64.getDecoder().decode(f.get("data").getAsString());
        });
    }

    static File root() {
        return new File(System.getProperty("backend.uploads", "target/uploads")).getAbsoluteFile();
    }

    /** Where a stored file is shown from: the show route below. */
    static String showPath(BackendServer s, String saveName) {
        return DetailApi.url(s, saveName);
    }

    /** True for the save name of a file this server stored. */
    static boolean stored(String saveName) {
        return saveName != null && !saveName.isEmpty() && !saveName.contains("..") && new File(root(), saveName).isFile();
    }
}
