/*
 * Covers the news notice endpoints end to end: zip import in check and import modes, reading with
 * view counting, export and re-import with a picture, permission-filtered listing, and message
 * sending. Most tests first get a fresh classification id and put it into their titles, so each
 * test's notices can be found by title and filtered by classification. Notices are created only
 * through the zip import, and noticeId then finds the id by title. Sent messages are observed only
 * as lines in the captured console output.
 */
package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import com.branovik.base.util.FileUtil;
import com.branovik.file.model.FileInfo;
import com.branovik.file.service.FileService;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * OutputCaptureExtension supplies the CapturedOutput parameter that the message test reads.
 */
@ExtendWith(OutputCaptureExtension.class)
class NewsNoticeTest extends ApiTest {
    @Autowired
    FileService fileService;

    @Test
    void importCheckRefusesDuplicateTitleAndGetNewsLeavesExpiredOut() throws Exception {
        String classifyId = newsClassification();
        String title = "新闻" + classifyId;
        // The zip holds two entries: a normal notice and one whose end time is already past.
        // getNews must leave the past one out, while the admin query still counts it.
        byte[] zip = newsZip("news", "[{\"title\":\"" + title + "\",\"type\":1},"
                + "{\"title\":\"过期" + classifyId + "\",\"type\":1,\"endTime\":\"2020-01-01T00:00:00\"}]");

        // The first check passes and stores both notices, as the later queries show. Sending the
        // same zip again is refused because the titles already exist.
        assertThat(importNews("news.zip", zip, classifyId, "check").get("state").asBoolean()).isTrue();
        JsonNode again = importNews("news.zip", zip, classifyId, "check");
        assertThat(again.get("state").asBoolean()).isFalse();
        assertThat(again.get("message").asText()).contains("已经存在");
        // Even after the refused import, no unzip folder named after the zip is left in the temp
        // directory.
        assertThat(new File(FileUtil.getIoTmpdir(), "attachFiles/unZip/news")).doesNotExist();

        JsonNode news = get(ZHANG, "/portalNewsNotice/v1/getNews?classifyId=" + classifyId);
        assertThat(news).extracting(n -> n.get("title").asText()).containsExactly(title);

        JsonNode page = post(ADMIN, "/portalNewsNotice/v1/query", Map.of("querys", List.of(Map.of("property", "CLASSIFY_ID_", "value", classifyId))));
        // The admin query counts both notices, the expired one included, and fills createByName
        // for each row.
        assertThat(page.get("total").asInt()).isEqualTo(2);
        assertThat(page.get("rows").get(0).get("createByName").asText()).isEqualTo("系统管理员");
    }

    @Test
    void getNewsByIdCountsTheViewAndMarksItRead() throws Exception {
        String classifyId = newsClassification();
        importNews("one.zip", newsZip("one", "[{\"title\":\"阅读" + classifyId + "\",\"type\":1}]"), classifyId, "import");
        String id = noticeId("阅读" + classifyId);

        // With isRead=true, one read both raises VIEW_COUNT_ to 1 and writes one read row for the
        // caller. like stays false because nothing was liked.
        JsonNode notice = get(ZHANG, "/portalNewsNotice/v1/getNewsById?id=" + id + "&isRead=true");

        assertThat(notice.get("viewCount").asLong()).isEqualTo(1);
        assertThat(notice.get("createByName").asText()).isEqualTo("系统管理员");
        assertThat(notice.get("like").asBoolean()).isFalse();
        assertThat(jdbc.queryForObject("SELECT VIEW_COUNT_ FROM portal_news_notice WHERE ID_ = ?", Long.class, id)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM portal_news_notice_read WHERE NEWS_NOTICE_ID_ = ? AND USER_ID_ = ?",
                Integer.class, id, ZHANG)).isEqualTo(1);
    }

    @Test
    void exportedNoticeImportsAgainWithItsPicture() throws Exception {
        String classifyId = newsClassification();
        importNews("pic.zip", newsZip("pic", "[{\"title\":\"图片" + classifyId + "\",\"type\":1}]"), classifyId, "import");
        String id = noticeId("图片" + classifyId);
        FileInfo picture = new FileInfo();
        picture.setId("pic" + classifyId);
        picture.setName("picture");
        picture.setExtensionName("png");
        // The picture is uploaded under a known id and set as the rotating display picture, so the
        // export has a file to pack with the notice.
        fileService.uploadFile(picture, new ByteArrayInputStream("PNG".getBytes(StandardCharsets.UTF_8)));
        jdbc.update("UPDATE portal_news_notice SET ROTATING_DISPLAY_PICTURES_ = ? WHERE ID_ = ?", picture.getId(), id);

        // Export takes the id list as a JSON body and answers with the zip bytes. The file name
        // from Content-Disposition is passed on to the import, so the import sees the name the
        // export chose.
        ResponseEntity<byte[]> export = rest.exchange("/portalNewsNotice/v1/exportNews", HttpMethod.POST,
                new HttpEntity<>(List.of(id), headers(ADMIN, MediaType.APPLICATION_JSON)), byte[].class);
        String fileName = export.getHeaders().getContentDisposition().getFilename();
        // The notice is deleted first, otherwise the re-import would be refused for a duplicate
        // title.
        jdbc.update("DELETE FROM portal_news_notice WHERE ID_ = ?", id);
        JsonNode imported = importNews(fileName, export.getBody(), classifyId, "import");

        assertThat(imported.get("state").asBoolean()).as(imported.toString()).isTrue();
        String newPicture = jdbc.queryForObject("SELECT ROTATING_DISPLAY_PICTURES_ FROM portal_news_notice WHERE TITLE_ = ?", String.class, "图片" + classifyId);
        // The import stores the picture as a new file. The id therefore differs from the uploaded
        // one, but downloading it still gives the same content.
        assertThat(newPicture).isNotEqualTo(picture.getId());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        fileService.downloadFile(newPicture, bytes);
        assertThat(bytes.toString(StandardCharsets.UTF_8)).isEqualTo("PNG");
    }

    @Test
    void exportOfNoIdsIsAnError() {
        // An empty id list gets an error message instead of a zip.
        assertThat(post(ADMIN, "/portalNewsNotice/v1/exportNews", List.of()).get("message").asText()).isEqualTo("传入的id集合为空");
    }

    @Test
    void zipNameLeavingTheUnzipFolderIsRefused() throws Exception {
        // A zip name containing .. would lead outside the unzip folder, so the import refuses it
        // by name.
        JsonNode result = importNews("../x.zip", newsZip("x", "[]"), newsClassification(), "import");
        assertThat(result.get("state").asBoolean()).isFalse();
        assertThat(result.get("message").asText()).contains("文件名称不合法");
    }

    @Test
    void nonAdminSeesOnlyGrantedUnexpiredNotices() throws Exception {
        String classifyId = newsClassification();
        // The tag row uses the classification id as its own id. The notice refers to the tag by
        // the alias given here, through its tag field.
        jdbc.update("INSERT INTO portal_news_tag (ID_, NAME_, ALIAS_, STYLE_) VALUES (?, '重要', ?, 'red')", classifyId, "tag" + classifyId);
        importNews("auth.zip", newsZip("auth", "[{\"title\":\"组织二" + classifyId + "\",\"type\":1,\"tag\":\"tag" + classifyId + "\"},"
                + "{\"title\":\"过期" + classifyId + "\",\"type\":1,\"endTime\":\"2020-01-01T00:00:00\"}]"), classifyId, "import");
        // Only the first notice's grant is moved to org2. The expired notice stays out of the list
        // even for ADMIN, whose total is 1, and ZHANG gets nothing.
        jdbc.update("UPDATE sys_auth_user SET RIGHT_TYPE_ = 'org', OWNER_ID_ = 'org2' WHERE OBJ_ID_ = ?", noticeId("组织二" + classifyId));
        Map<String, Object> filter = Map.of("querys", List.of(Map.of("property", "t1.CLASSIFY_ID_", "value", classifyId)));

        JsonNode granted = post(LI, "/portalNewsNotice/v1/listNewsCurrentUserAuth", filter);
        assertThat(granted.get("rows")).extracting(n -> n.get("title").asText()).containsExactly("组织二" + classifyId);
        // Tag names and styles come back as lists, resolved through the alias in the notice's tag
        // field.
        assertThat(granted.get("rows").get(0).get("tagNames").get(0).asText()).isEqualTo("重要");
        assertThat(granted.get("rows").get(0).get("tagStyles").get(0).asText()).isEqualTo("red");
        assertThat(post(ZHANG, "/portalNewsNotice/v1/listNewsCurrentUserAuth", filter).get("total").asInt()).isZero();
        assertThat(post(ADMIN, "/portalNewsNotice/v1/listNewsCurrentUserAuth", filter).get("total").asInt()).isEqualTo(1);
        assertThat(get(ZHANG, "/portalNewsNotice/v1/getNews?classifyId=" + classifyId)).isEmpty();
        assertThat(get(LI, "/portalNewsNotice/v1/getNews?classifyId=" + classifyId)).hasSize(1);

        // The expired notice is now granted to org2 as well, and ZHANG's getNews result is still
        // empty.
        jdbc.update("UPDATE sys_auth_user SET RIGHT_TYPE_ = 'org', OWNER_ID_ = 'org2' WHERE OBJ_ID_ = ?", noticeId("过期" + classifyId));
        assertThat(get(ZHANG, "/portalNewsNotice/v1/getNews?classifyId=" + classifyId)).isEmpty();
    }

    @Test
    void handleNewsMessageSendsTheTitleToEachGrantedReceiver(CapturedOutput output) throws Exception {
        String classifyId = newsClassification();
        importNews("msg.zip", newsZip("msg", "[{\"title\":\"消息" + classifyId + "\",\"type\":1}]"), classifyId, "import");
        String id = noticeId("消息" + classifyId);
        // A second grant, to role2, is added beside the notice's existing one and uses the
        // classification id as its row id. The output shows one message for everyone and one for
        // role2.
        jdbc.update("INSERT INTO sys_auth_user (ID_, OBJ_ID_, OBJ_TYPE_, RIGHT_TYPE_, OWNER_ID_) VALUES (?, ?, 'newsNotice', 'role', 'role2')", classifyId, id);

        // The request is sent with empty headers, so no user is named, and its effect is checked
        // only through the captured log.
        rest.exchange("/portalNewsNotice/v1/handleNewsMessage?id=" + id, HttpMethod.GET, new HttpEntity<>(new HttpHeaders()), String.class);

        assertThat(output).contains("message to everyone: 消息" + classifyId).contains("message to role2: 消息" + classifyId);
        // An unknown notice id is refused, and the message quotes the id.
        assertThat(get(ADMIN, "/portalNewsNotice/v1/handleNewsMessage?id=nope").get("message").asText()).isEqualTo("新闻公告不存在：nope");
    }
}
