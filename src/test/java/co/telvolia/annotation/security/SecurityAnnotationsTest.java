/*
 * Checks the custom security annotations on a small service bean built in a Spring context with
 * method security enabled. Each test puts a testing authentication into the SecurityContextHolder,
 * then calls an annotated method and expects it to succeed or to be rejected with a specific
 * exception.
 */
package co.telvolia.annotation.security;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.core.context.SecurityContextHolder;

public class SecurityAnnotationsTest {
	record Principal(int unitId) {}
	record Unit(int id) {}
	record Result(Unit unit) {}

	@EnableMethodSecurity
	static class Service {
		@IsAdmin
		public void admin() {}
		@IsAuthenticated
		public void user() {}
		@PostAuthorizeUnitAccess
		public Result get(int unitId) { return new Result(new Unit(unitId)); }
	}

	/**
	 * The bean comes from the context, so calls pass through the method-security proxy; a plain
	 * new Service() would skip every check.
	 */
	Service service = new AnnotationConfigApplicationContext(Service.class).getBean(Service.class);

	void as(String... roles) {
		// The principal's unit is always 1, and the given roles become its granted authorities.
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken(new Principal(1), "", roles));
	}

	@Test
	public void isAdmin() {
		as("ROLE_ADMIN");
		service.admin();
		as("ROLE_USER");
		assertThrows(AccessDeniedException.class, service::admin);
	}

	@Test
	public void isAuthenticated() {
		as();
		service.user();
		// Clearing the context leaves no authentication at all, which gives a
		// credentials-not-found error rather than an access denial.
		SecurityContextHolder.clearContext();
		assertThrows(AuthenticationCredentialsNotFoundException.class, service::user);
	}

	@Test
	public void postAuthorizeUnitAccess() {
		as();
		service.get(1);
		// The principal's unit is 1, so get(2) returns Unit(2), and that result is denied after
		// the method has run.
		assertThrows(AccessDeniedException.class, () -> service.get(2));
	}
}
