/*
 * Exercises the comment, news tag and meeting room routes end to end. The comment tests build a
 * three-level reply chain and check that replies inherit their top comment and that rows are
 * flagged for the reader. They also check that deleting a comment removes its replies and that an
 * unknown query property is refused. The tag and room tests check that aliases stay unique when
 * saving new and existing records and how lookups report absent aliases.
 */
package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CommentTagRoomTest extends ApiTest {

    /**
     * Filters comments to one notice and sorts them by creation time ascending, so rows come back
     * in posting order.
     */
    private JsonNode comments(String user, String newsId) {
        return post(user, "/portalNewsNoticeComment/v1/queryComment", Map.of(
                "querys", List.of(Map.of("property", "portal_news_notice_id_", "value", newsId)),
                "sorter", List.of(Map.of("property", "CREATE_TIME_", "direction", "ASC")))).get("rows");
    }

    /**
     * Map.of rejects null values, hence the two bodies. The new id is read back by content, which
     * callers keep unique by appending the notice id.
     */
    private String comment(String user, String newsId, String parentId, String content) {
        Map<String, Object> body = parentId == null ? Map.of("portalNewsNoticeId", newsId, "content", content)
                : Map.of("portalNewsNoticeId", newsId, "content", content, "parentId", parentId);
        assertThat(post(user, "/portalNewsNoticeComment/v1/comment", body).get("state").asBoolean()).isTrue();
        return jdbc.queryForObject("SELECT id_ FROM portal_news_notice_comment WHERE content_ = ?", String.class, content);
    }

    @Test
    void repliesCarryTheirTopCommentAndAreFlaggedForTheReader() {
        // A random notice id keeps comments from other tests and runs out of the query.
        String newsId = unique();
        // LI creates the notice, so LI's reply must be flagged as the author's.
        jdbc.update("INSERT INTO portal_news_notice (ID_, TITLE_, CREATE_BY_) VALUES (?, 'n', ?)", newsId, LI);
        String top = comment(ZHANG, newsId, null, "top" + newsId);
        String reply = comment(LI, newsId, top, "reply" + newsId);
        // second replies to reply, not to top, yet must still carry top as its topId.
        String second = comment(ZHANG, newsId, reply, "second" + newsId);

        JsonNode detail = get(ZHANG, "/portalNewsNoticeComment/v1/getDetail?id=" + second).get("value");
        assertThat(detail.get("topId").asText()).isEqualTo(top);
        // The nicknames are the full names that the UC test data gives to LI and ZHANG.
        assertThat(detail.get("parentNickName").asText()).isEqualTo("李四");
        assertThat(detail.get("nickName").asText()).isEqualTo("张三");
        assertThat(detail.get("userAccount").asText()).isEqualTo("zhangsan");
        // Also requires a non-empty ip on the stored comment.
        assertThat(detail.get("ip").asText()).isNotEmpty();

        JsonNode rows = comments(ZHANG, newsId);
        // Ascending creation time gives the posting order: top, reply, second.
        assertThat(rows).extracting(r -> r.get("id").asText()).containsExactly(top, reply, second);
        // ZHANG is the reader, so ZHANG's top comment is own and has a reply, while LI's reply is
        // not own but is the author's.
        assertThat(rows.get(0).get("own").asBoolean()).isTrue();
        assertThat(rows.get(0).get("hasChildren").asBoolean()).isTrue();
        assertThat(rows.get(1).get("topId").asText()).isEqualTo(top);
        assertThat(rows.get(1).get("author").asBoolean()).isTrue();
        assertThat(rows.get(1).get("own").asBoolean()).isFalse();
        // The deepest reply has no replies of its own.
        assertThat(rows.get(2).get("hasChildren").asBoolean()).isFalse();
    }

    @Test
    void deleteCommentTakesItsRepliesAndClearEmptiesTheNotice() {
        String newsId = unique();
        // No notice row is inserted here; queryComment still lists the comments, because a missing
        // notice only turns author off.
        String top = comment(ZHANG, newsId, null, "a" + newsId);
        String reply = comment(LI, newsId, top, "b" + newsId);
        comment(ZHANG, newsId, reply, "c" + newsId);
        String other = comment(LI, newsId, null, "d" + newsId);

        // Deleting top must also remove reply and its own reply, leaving only the separate
        // top-level comment other.
        assertThat(get(ADMIN, "/portalNewsNoticeComment/v1/deleteComment?ids=" + top).get("state").asBoolean()).isTrue();
        assertThat(comments(ADMIN, newsId)).extracting(r -> r.get("id").asText()).containsExactly(other);

        get(ADMIN, "/portalNewsNoticeComment/v1/clear?newsId=" + newsId);
        // clear then removes the remaining comment by notice id.
        assertThat(comments(ADMIN, newsId)).isEmpty();
    }

    @Test
    void queryRefusesAPropertyThatIsNoColumnName() {
        // The property is not a column name, and the route must answer with an error message
        // instead of running the query.
        JsonNode result = post(ADMIN, "/portalNewsNoticeComment/v1/queryComment",
                Map.of("querys", List.of(Map.of("property", "1=1 OR id_", "value", "x"))));
        assertThat(result.get("message").asText()).contains("查询字段不合法");
    }

    @Test
    void tagAliasIsUniqueOnCreateAndUpdate() {
        // Tag routes sit under /portal, and the lookup routes add a further portalNewsTag segment.
        String base = "/portal/portalNewsTag/v1/";
        String alias = "tag" + unique();
        assertThat(post(ADMIN, base + "save", Map.of("alias", alias, "name", "一", "style", "red")).get("state").asBoolean()).isTrue();
        // A second save with the same alias and no id must fail with the duplicate-alias message.
        assertThat(post(ADMIN, base + "save", Map.of("alias", alias, "name", "二")).get("message").asText()).contains("【" + alias + "】已存在");

        JsonNode tag = get(ADMIN, base + "portalNewsTag/getByAlias?alias=" + alias).get("value");
        // The style from the first save is still present, showing that the refused save changed
        // nothing.
        assertThat(tag.get("style").asText()).isEqualTo("red");
        String id = tag.get("id").asText();
        // Saving an existing record under its own alias is allowed; only another record's alias
        // counts as a conflict.
        assertThat(post(ADMIN, base + "save", Map.of("id", id, "alias", alias, "name", "改名")).get("state").asBoolean()).isTrue();
        String other = "tag" + unique();
        post(ADMIN, base + "save", Map.of("alias", other, "name", "三"));
        // Moving the first tag to the second tag's alias must be refused.
        assertThat(post(ADMIN, base + "save", Map.of("id", id, "alias", other, "name", "冲突")).get("state").asBoolean()).isFalse();

        assertThat(get(ADMIN, base + "portalNewsTag/isExist?alias=" + alias).get("state").asBoolean()).isTrue();
        assertThat(get(ADMIN, base + "portalNewsTag/isExist?alias=none" + alias).get("state").asBoolean()).isFalse();
        // An absent alias makes getByAlias report failure, in line with the manager returning null
        // for no match.
        assertThat(get(ADMIN, base + "portalNewsTag/getByAlias?alias=none" + alias).get("state").asBoolean()).isFalse();
        // The tag getAll route returns a bare array, unlike the room route, whose list sits under
        // value.
        assertThat(get(ADMIN, base + "getAll")).extracting(t -> t.get("name").asText()).contains("改名", "三");
    }

    @Test
    void meetingRoomAliasIsUniqueOnCreateAndUpdate() {
        // Mirrors the tag test for meeting rooms, without a style field.
        String base = "/portalMeetingRoom/v1/";
        String alias = "room" + unique();
        assertThat(post(ADMIN, base + "save", Map.of("alias", alias, "name", "一号")).get("state").asBoolean()).isTrue();
        assertThat(post(ADMIN, base + "save", Map.of("alias", alias, "name", "二号")).get("message").asText()).contains("【" + alias + "】已存在");

        String id = get(ADMIN, base + "getByAlias?alias=" + alias).get("value").get("id").asText();
        assertThat(post(ADMIN, base + "save", Map.of("id", id, "alias", alias, "name", "大会议室")).get("state").asBoolean()).isTrue();
        String other = "room" + unique();
        post(ADMIN, base + "save", Map.of("alias", other, "name", "小会议室"));
        assertThat(post(ADMIN, base + "save", Map.of("id", id, "alias", other, "name", "冲突")).get("state").asBoolean()).isFalse();

        assertThat(get(ADMIN, base + "isExist?alias=" + alias).get("state").asBoolean()).isTrue();
        assertThat(get(ADMIN, base + "isExist?alias=none" + alias).get("state").asBoolean()).isFalse();
        // Unlike the tag route, a missing room alias is checked against this exact message.
        assertThat(get(ADMIN, base + "getByAlias?alias=none" + alias).get("message").asText()).isEqualTo("别名不存在。");
        assertThat(get(ADMIN, base + "getAll").get("value")).extracting(r -> r.get("name").asText()).contains("大会议室", "小会议室");
    }
}
