/*
 * Exercises two features over HTTP. The first is the single meeting-room configuration, which uses
 * optimistic locking by version and an issue action that creates a public index column. The second
 * is the agenda-day authorization, which belongs to the user who created it and whose user list is
 * replaced on update. Each test first empties its table, so the get endpoints start from nothing.
 */
package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MeetingAgendaTest extends ApiTest {

    @Test
    void staleVersionIsRefusedAndIssueCreatesItsColumnOnce() {
        String base = "/portalMeetingConfig/v1/";
        jdbc.update("DELETE FROM portal_meeting_config");
        // With the table empty, getConfig answers with no body, so get returns null.
        assertThat(get(ADMIN, base + "getConfig")).isNull();
        assertThat(post(ADMIN, base + "save", Map.of("dicCode", "room_device")).get("state").asBoolean()).isTrue();
        JsonNode config = get(ADMIN, base + "getConfig");
        String id = config.get("id").asText();
        // A new configuration starts at version 0. The first update that sends version 0 succeeds.
        // A second update that still sends 0 is refused as stale, and the first change stays in
        // place.
        assertThat(config.get("version").asInt()).isZero();

        assertThat(post(ADMIN, base + "save", Map.of("id", id, "dicName", "设备", "version", 0)).get("state").asBoolean()).isTrue();
        JsonNode stale = post(ADMIN, base + "save", Map.of("id", id, "dicName", "旧", "version", 0));
        assertThat(stale.get("message").asText()).isEqualTo("更新失败，数据不存在或已被他人修改");
        assertThat(get(ADMIN, base + "getConfig").get("dicName").asText()).isEqualTo("设备");

        // Issuing twice keeps the same columnId and leaves exactly one HtMeetingRoom column, with
        // IS_PUBLIC_ set to 1. So the column is created only on the first issue.
        assertThat(get(ADMIN, base + "issue?id=" + id).get("state").asBoolean()).isTrue();
        String columnId = get(ADMIN, base + "getConfig").get("columnId").asText();
        assertThat(get(ADMIN, base + "issue?id=" + id).get("state").asBoolean()).isTrue();
        assertThat(get(ADMIN, base + "getConfig").get("columnId").asText()).isEqualTo(columnId);
        assertThat(jdbc.queryForList("SELECT COL_TYPE_, IS_PUBLIC_ FROM sys_index_column WHERE COL_TYPE_ = 'HtMeetingRoom'"))
                .containsExactly(Map.of("COL_TYPE_", "HtMeetingRoom", "IS_PUBLIC_", 1));
        // An unknown configuration id is refused, and the message quotes the id.
        assertThat(get(ADMIN, base + "issue?id=nope").get("message").asText()).isEqualTo("会议室配置不存在：nope");
    }

    @Test
    void agendaAuthorizationBelongsToItsCreatorAndUpdateReplacesItsUsers() {
        String base = "/portalAgendaDayAuth/v1/";
        jdbc.update("DELETE FROM portal_agenda_day_auth");
        // The value field is null while the caller has no authorization row.
        assertThat(get(ZHANG, base + "get").get("value").isNull()).isTrue();
        Map<String, Object> user = Map.of("ownerId", LI, "ownerName", "李四", "rightType", 2, "authType", 0);
        assertThat(post(ZHANG, base + "save", Map.of("rightType", 1, "agendaDayUserList", List.of(user))).get("message").asText())
                .isEqualTo("添加日程授权成功");

        JsonNode auth = get(ZHANG, base + "get").get("value");
        assertThat(auth.get("agendaDayUserList")).hasSize(1);
        // Each saved user row records the creator as authUserId and links back to the main row
        // through authId. The authorization is the creator's alone, so another caller still gets
        // null.
        assertThat(auth.get("agendaDayUserList").get(0).get("authUserId").asText()).isEqualTo(ZHANG);
        assertThat(auth.get("agendaDayUserList").get(0).get("authId").asText()).isEqualTo(auth.get("id").asText());
        assertThat(get(LI, base + "get").get("value").isNull()).isTrue();

        Map<String, Object> org = Map.of("ownerId", "org2", "rightType", 3, "authType", 1);
        // Update replaces the whole user list, so only the org entry is left afterwards.
        post(ZHANG, base + "update", Map.of("id", auth.get("id").asText(), "rightType", 1, "agendaDayUserList", List.of(org)));
        JsonNode users = get(ZHANG, base + "get").get("value").get("agendaDayUserList");
        assertThat(users).extracting(u -> u.get("ownerId").asText()).containsExactly("org2");

        // A save that carries an existing id also updates, and an empty list removes every user
        // row.
        post(ZHANG, base + "save", Map.of("id", auth.get("id").asText(), "rightType", 0, "agendaDayUserList", List.of()));
        assertThat(get(ZHANG, base + "get").get("value").get("agendaDayUserList")).isEmpty();
        // Update without a main-row id is refused with its own message.
        assertThat(post(ZHANG, base + "update", Map.of("rightType", 0)).get("message").asText()).isEqualTo("日程授权主表ID不能为空！");
    }
}
